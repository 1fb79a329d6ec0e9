/*
 * Drives PasswordDialog and ProgressMonitor on the Swing event thread, with a recording updater in
 * place of a server. Private fields are reached by reflection and filled in, buttons are clicked
 * and key events are handed straight to the listeners, while a background thread reads and
 * dismisses every message box the dialog opens. The tests then compare the collected message
 * texts, the field contents, the updater's calls and whether each window is still displayable. The
 * @After hook disposes whatever dialog a test opened.
 */
package com.cs.ocbc.common.desktop.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cs.ocbc.common.util.ApplicationConstants;
import com.cs.ocbc.common.util.PasswordUpdater;
import com.cs.taskmanager.TaskManager;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class DialogsTest {

    /** Records what the dialog hands on, and answers with its answer flag. */
    static class RecordingUpdater implements PasswordUpdater {
        final List<String> calls = new ArrayList<String>();
        boolean answer = false;

        public boolean updatePassword(String oldPassword, String newPassword) {
            calls.add(oldPassword + ">" + newPassword);
            return answer;
        }

        public void updatePassword(TaskManager tu, String oldPassword, String newPassword) {
        }

        /**
         * The dialog tests never need a monitor from the updater.
         */
        public ProgressMonitor getProgressMonitor() {
            return null;
        }
    }

    /**
     * A fresh updater for each test, since JUnit creates a new instance per test method; answer
     * starts false, so the dialog stays open after a submission.
     */
    private final RecordingUpdater updater = new RecordingUpdater();
    private PasswordDialog dialog;

    @After
    public void closeDialog() {
        if (dialog != null) {
            dialog.dispose();
        }
    }

    /**
     * Reads a private field by its declared name on the object's own class, so renaming a field in
     * PasswordDialog or ProgressMonitor breaks these tests at run time, not at compile time.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Builds the dialog on the event thread and waits; the dialog field is set there and read
     * after invokeAndWait returns.
     */
    private PasswordDialog openDialog(final boolean visible) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                dialog = new PasswordDialog((Frame) null, updater, false);
                dialog.setVisible(visible);
            }
        });
        return dialog;
    }

    /**
     * Runs the action on the event thread, closing each message box it opens and keeping its text.
     */
    private static List<String> messagesOf(Runnable action) throws Exception {
        final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
        // Keyed on identity, so each pane is recorded once even though it stays in
        // Window.getWindows() for several polls before it closes.
        final Set<JOptionPane> seen = Collections.newSetFromMap(new IdentityHashMap<JOptionPane, Boolean>());
        Thread closer = new Thread() {
            public void run() {
                // Polls every 20 ms until it is interrupted.
                while (!isInterrupted()) {
                    for (Window w : Window.getWindows()) {
                        // Only showing dialogs whose first content component is a JOptionPane
                        // count, which is how showMessageDialog lays out its box.
                        if (w instanceof JDialog && w.isShowing()
                                && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                            final JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                            if (seen.add(pane)) {
                                messages.add(String.valueOf(pane.getMessage()));
                                // Setting the value on the event thread closes the box, which lets
                                // the blocked showMessageDialog call, and with it the action,
                                // return.
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        pane.setValue(JOptionPane.OK_OPTION);
                                    }
                                });
                            }
                        }
                    }
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        closer.start();
        // Blocks until the action has finished, including any message boxes it opened along the
        // way.
        SwingUtilities.invokeAndWait(action);
        // Stopping and joining the closer before returning means nothing more can be added to the
        // list afterwards.
        closer.interrupt();
        closer.join();
        return messages;
    }

    /**
     * Fills the three password fields and clicks Save; the returned list holds every message box
     * the click raised, in order.
     */
    private List<String> submit(String oldPass, String newPass, String confirmPass) throws Exception {
        ((JPasswordField) field(dialog, "jpfOldPassword")).setText(oldPass);
        ((JPasswordField) field(dialog, "jpfNewPassword")).setText(newPass);
        ((JPasswordField) field(dialog, "jpfConfirmPassword")).setText(confirmPass);
        final JButton ok = (JButton) field(dialog, "jbSave");
        return messagesOf(new Runnable() {
            public void run() {
                ok.doClick();
            }
        });
    }

    /**
     * getPassword returns the field's characters, turned into a String for comparison.
     */
    private String text(String fieldName) throws Exception {
        return new String(((JPasswordField) field(dialog, fieldName)).getPassword());
    }

    /**
     * Wraps one constant's text as a list, to compare with what messagesOf returns.
     */
    private static List<String> message(String key) {
        return Arrays.asList(ApplicationConstants.getStringValue(key));
    }

    @Test
    public void opensCentredOnTheScreen() throws Exception {
        // Read before it is shown, as the X server may still be placing the window afterwards.
        Rectangle bounds = openDialog(false).getBounds();
        Point centre = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
        // A delta of 1 pixel allows for integer halving of odd widths and heights.
        assertEquals(centre.x, bounds.x + bounds.width / 2, 1);
        assertEquals(centre.y, bounds.y + bounds.height / 2, 1);
    }

    @Test
    public void fieldsAreCheckedInOrderAndOnlyTheFaultyOneIsCleared() throws Exception {
        openDialog(true);
        // As the test shows, "old" fails as an old password while "oldpass" passes, "abcd " fails
        // as a new password, a differing confirmation fails, and a new password equal to the old
        // one fails as invalid; each case shows one message and empties only the field that the
        // message is about.
        assertEquals(message("MESSAGE_ERROR_OLD_PASSWORD_INVALID"), submit("old", "abc", "xyz"));
        assertEquals(Arrays.asList("", "abc"), Arrays.asList(text("jpfOldPassword"), text("jpfNewPassword")));
        assertEquals(message("MESSAGE_ERROR_NEW_PASSWORD_INVALID"), submit("oldpass", "abcd ", "xyz"));
        assertEquals(Arrays.asList("oldpass", ""), Arrays.asList(text("jpfOldPassword"), text("jpfNewPassword")));
        assertEquals(message("MESSAGE_ERROR_NEW_CONFIRM_PASSWORD_DIFFERENT"), submit("oldpass", "newpass1", "newpass2"));
        assertEquals(Arrays.asList("newpass1", ""), Arrays.asList(text("jpfNewPassword"), text("jpfConfirmPassword")));
        assertEquals(message("MESSAGE_ERROR_NEW_PASSWORD_INVALID"), submit("oldpass", "oldpass", "oldpass"));
        // None of the rejected submissions reaches the updater.
        assertTrue(updater.calls.isEmpty());
    }

    @Test
    public void aValidPairGoesToTheUpdaterAndTheDialogClosesWhenItSucceeds() throws Exception {
        openDialog(true);
        // Spaces around the old password and the confirmation do not stop the submission, and the
        // recorded call shows them removed; no message box appears when the updater answers false.
        assertEquals(Collections.<String>emptyList(), submit(" oldpass ", "newpass1", "newpass1 "));
        assertEquals(Arrays.asList("oldpass>newpass1"), updater.calls);
        // With answer false the dialog stays open; with true it is disposed.
        assertTrue(dialog.isDisplayable());
        updater.answer = true;
        submit("oldpass", "newpass1", "newpass1");
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void newPasswordTakesOnlyLettersDigitsDollarAndHash() throws Exception {
        openDialog(true);
        final JPasswordField newPassword = (JPasswordField) field(dialog, "jpfNewPassword");
        final List<KeyEvent> keys = new ArrayList<KeyEvent>();
        // Letters, digits, '$' and '#' pass; '!' and space are consumed, and each raises the
        // invalid-entry box once.
        for (char c : new char[] { 'a', '7', '$', '#', '!', ' ' }) {
            keys.add(new KeyEvent(newPassword, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
        }
        List<String> messages = messagesOf(new Runnable() {
            public void run() {
                for (KeyEvent key : keys) {
                    // The events go straight to the field's key listeners rather than through the
                    // event queue, so only the listeners' own consume calls mark them.
                    for (KeyListener listener : newPassword.getKeyListeners()) {
                        listener.keyTyped(key);
                    }
                }
            }
        });
        List<Boolean> consumed = new ArrayList<Boolean>();
        for (KeyEvent key : keys) {
            consumed.add(key.isConsumed());
        }
        assertEquals(Arrays.asList(false, false, false, false, true, true), consumed);
        String invalid = ApplicationConstants.getStringValue("MESSAGE_ERROR_INVALID_ENTRY");
        assertEquals(Arrays.asList(invalid, invalid), messages);
    }

    @Test
    public void aDoneTaskEndsTheMonitorAndClosesTheDialog() throws Exception {
        openDialog(true);
        final ProgressMonitor monitor = new ProgressMonitor((Frame) null, false);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                monitor.startMonitor();
                // Null is passed for the task manager and the task, so this needs taskDone to work
                // from the monitor alone.
                dialog.taskDone(null, null, monitor);
            }
        });
        assertFalse(monitor.isVisible());
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void progressMonitorShowsNameStatusAndBar() throws Exception {
        final ProgressMonitor monitor = new ProgressMonitor((Frame) null, false);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                monitor.setTaskName("Downloading Bills");
                monitor.startMonitor();
                monitor.updateMonitor("STATUS", "Bill 1 of 4");
                // FALSE makes the bar determinate, so PROGRESS 25 becomes its value.
                monitor.updateMonitor("PROGRESS_TYPE", Boolean.FALSE);
                monitor.updateMonitor("PROGRESS", 25);
            }
        });
        assertTrue(monitor.isShowing());
        assertEquals("Downloading Bills", ((JLabel) field(monitor, "jlName")).getText());
        assertEquals("Bill 1 of 4", ((JLabel) field(monitor, "jlStatus")).getText());
        assertFalse(monitor.getProgressBar().isIndeterminate());
        assertEquals(25, monitor.getProgressBar().getValue());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Ending and starting again makes the bar indeterminate once more, so the earlier
                // PROGRESS_TYPE setting does not carry over.
                monitor.endMonitor();
                monitor.startMonitor();
            }
        });
        assertTrue(monitor.getProgressBar().isIndeterminate());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                monitor.endMonitor();
            }
        });
        // After endMonitor the monitor window is disposed, not only hidden.
        assertFalse(monitor.isDisplayable());
    }
}
