/*
 * Shows a Swing dialog that collects the old password, a new password and its confirmation, checks
 * them locally, and passes the old and new values to a PasswordUpdater. The Ok button and Enter in
 * any of the three fields all go through doSaveAction. That method trims the texts and calls
 * validateFields, which rejects short, mismatched or unchanged passwords and refocuses the failing
 * field. Only a true answer from the updater closes the dialog. Key listeners cap typing in each
 * field, and the new-password field also filters characters. As a TaskCaller, the dialog's inner
 * UpdateThread reads passwords from the task manager's user object, and taskDone closes both the
 * monitor and the dialog.
 */
package com.cs.ocbc.common.desktop.gui;

import com.cs.ocbc.common.util.ApplicationConstants;
import com.cs.ocbc.common.util.ApplicationUtil;
import com.cs.ocbc.common.util.PasswordUpdater;
import com.cs.taskmanager.TaskCaller;
import com.cs.taskmanager.TaskManager;
import com.cs.taskmanager.TaskMonitor;
import com.cs.taskmanager.TaskThread;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

public class PasswordDialog extends JDialog implements TaskCaller {

    private Frame theParent;
    /**
     * Receives the trimmed old and new passwords once validateFields passes, and its boolean
     * answer decides whether the dialog closes; UpdateThread calls a three-argument form of it
     * instead.
     */
    private PasswordUpdater thePasswordUpdater = null;
    // Variables declaration - do not modify
    private JButton jbCancel;
    private JButton jbSave;
    private JLabel jlConfirmPassword;
    private JLabel jlNewPassword;
    private JLabel jlOldPassword;
    private JPasswordField jpfConfirmPassword;
    private JPasswordField jpfNewPassword;
    private JPasswordField jpfOldPassword;
    // End of variables declaration

    /**
     * Creates new form PasswordDialog
     * @param parent
     * @param pu
     * @param modal
     */
    public PasswordDialog(Frame parent, PasswordUpdater pu, boolean modal) {
        super(parent, modal);
        theParent = parent;
        thePasswordUpdater = pu;
        // The components must exist and pack() must have sized the dialog before centering, so
        // initComponents runs before GUIUtil.centerToScreen.
        initComponents();
        GUIUtil.centerToScreen(this);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jlOldPassword = new JLabel();
        jlConfirmPassword = new JLabel();
        jlNewPassword = new JLabel();
        jbSave = new JButton();
        jbCancel = new JButton();
        jpfOldPassword = new JPasswordField();
        jpfConfirmPassword = new JPasswordField();
        jpfNewPassword = new JPasswordField();

        // Closing through the window frame disposes the dialog just like Cancel, without calling
        // the updater.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Change Password");
        setResizable(false);

        jlOldPassword.setText("Old Password: ");

        jlConfirmPassword.setText("Confirm New Password: ");

        jlNewPassword.setText("New Password: ");

        // The button labelled Ok is the save action; its listener goes through doSaveAction.
        jbSave.setText("Ok");
        jbSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbSaveActionPerformed(evt);
            }
        });

        jbCancel.setText("Cancel");
        jbCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jbCancelActionPerformed(evt);
            }
        });

        // Pressing Enter in any of the three password fields fires that field's action listener,
        // which also lands in doSaveAction, so the user can submit without clicking Ok.
        jpfOldPassword.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jpfOldPasswordActionPerformed(evt);
            }
        });
        // Key-typed events reach these listeners before the character is inserted, so an event
        // consumed there keeps the character out of the field.
        jpfOldPassword.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent evt) {
                jpfOldPasswordKeyTyped(evt);
            }
        });

        jpfConfirmPassword.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jpfConfirmPasswordActionPerformed(evt);
            }
        });
        jpfConfirmPassword.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent evt) {
                jpfConfirmPasswordKeyTyped(evt);
            }
        });

        jpfNewPassword.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jpfNewPasswordActionPerformed(evt);
            }
        });
        jpfNewPassword.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent evt) {
                jpfNewPasswordKeyTyped(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label columns are right-aligned so the colons line up; the Ok button shares the
        // old-password label's column and Cancel shares its field's column. Fields may stretch,
        // but setResizable(false) keeps the packed width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(55, 55, 55).addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(jlOldPassword).addComponent(jbSave)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(jbCancel).addComponent(jpfOldPassword, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE))).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(jlNewPassword).addComponent(jlConfirmPassword)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(jpfNewPassword, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE).addComponent(jpfConfirmPassword, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)))).addContainerGap()));
        // Rows stack as old, new, confirm, then the buttons, with fixed gaps of 20, 18, 15 and 26
        // pixels, and each row is aligned on the text baseline.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(20, 20, 20).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jlOldPassword).addComponent(jpfOldPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jlNewPassword).addComponent(jpfNewPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(15, 15, 15).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jlConfirmPassword).addComponent(jpfConfirmPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(26, 26, 26).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jbCancel).addComponent(jbSave)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jbCancelActionPerformed(ActionEvent evt) {
        setVisible(false);
        dispose();

    }

    private void jbSaveActionPerformed(ActionEvent evt) {
        doSaveAction();
    }

    private void doSaveAction() {
        // Surrounding spaces are dropped before any check, so "  abcd " becomes "abcd" and fails
        // the five-character minimum.
        String oldpass = jpfOldPassword.getText().trim();
        String newpass = jpfNewPassword.getText().trim();
        String confirmpass = jpfConfirmPassword.getText().trim();
        if (validateFields(oldpass, newpass, confirmpass)) {
            // A false result leaves the dialog open with the typed values unchanged; this method
            // shows no message of its own for that case.
            if (thePasswordUpdater.updatePassword(oldpass, newpass)) {
                // Update successful
                setVisible(false);
                dispose();
            }
        }
    }

    private void jpfNewPasswordKeyTyped(KeyEvent evt) {
        // The field, a limit of 20 and the event are handed to ApplicationUtil.validateMaxLength
        // before the character filter runs.
        ApplicationUtil.validateMaxLength(jpfNewPassword, 20, evt);
        char kc = evt.getKeyChar();
        // Only ASCII letters, digits, backspace, delete, '$' and '#' pass. Any other typed
        // character, such as '!' or a space, is consumed so it never reaches the field, and a
        // message is shown.
        if (!((kc >= 'A' && kc <= 'Z')
                || (kc >= 'a' && kc <= 'z')
                || (kc >= '0' && kc <= '9')
                || kc == '\b' || kc == KeyEvent.VK_DELETE
                || kc == '$' || kc == '#')) {
            evt.consume();
            JOptionPane.showMessageDialog(this, ApplicationConstants.getStringValue("MESSAGE_ERROR_INVALID_ENTRY"));
        }
    }

    private void jpfOldPasswordKeyTyped(KeyEvent evt) {
        ApplicationUtil.validateMaxLength(jpfOldPassword, 20, evt);
    }

    /**
     * The old and confirm fields get only the length call and no character filter. A confirm value
     * with a character the new field refuses, such as "abc12!", can never equal the new password
     * and so fails the equality check in validateFields.
     */
    private void jpfConfirmPasswordKeyTyped(KeyEvent evt) {
        ApplicationUtil.validateMaxLength(jpfConfirmPassword, 20, evt);
    }

    private void jpfOldPasswordActionPerformed(ActionEvent evt) {
        doSaveAction();
    }

    private void jpfNewPasswordActionPerformed(ActionEvent evt) {
        doSaveAction();
    }

    private void jpfConfirmPasswordActionPerformed(ActionEvent evt) {
        doSaveAction();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one message, clears
     * only the failing field and moves focus there. Lengths are counted after trimming. Example:
     * old "secret1", new "abc12", confirm "abc12" passes; new "secret1" is rejected at the last
     * check because it matches the old one.
     */
    private boolean validateFields(String oldpass, String newpass, String confirmpass) {
        if (oldpass.length() < 5) {
            JOptionPane.showMessageDialog(this, ApplicationConstants.getStringValue("MESSAGE_ERROR_OLD_PASSWORD_INVALID"));
            jpfOldPassword.setText("");
            jpfOldPassword.requestFocus();
            return false;
        }

        if (newpass.length() < 5) {
            JOptionPane.showMessageDialog(this, ApplicationConstants.getStringValue("MESSAGE_ERROR_NEW_PASSWORD_INVALID"));
            jpfNewPassword.setText("");
            jpfNewPassword.requestFocus();
            return false;
        }

        // The comparison is case-sensitive: "Abc12" against "abc12" fails here and clears the
        // confirm field.
        if (!newpass.equals(confirmpass)) {
            JOptionPane.showMessageDialog(this, ApplicationConstants.getStringValue("MESSAGE_ERROR_NEW_CONFIRM_PASSWORD_DIFFERENT"));
            jpfConfirmPassword.setText("");
            jpfConfirmPassword.requestFocus();
            return false;
        }

        if (confirmpass.length() < 5) {
            JOptionPane.showMessageDialog(this, ApplicationConstants.getStringValue("MESSAGE_ERROR_CONFIRM_PASSWORD_INVALID"));
            jpfConfirmPassword.setText("");
            jpfConfirmPassword.requestFocus();
            return false;
        }

        // When the password is unchanged, this check reuses the new-password message and clears
        // the new field rather than the old one.
        if (oldpass.equals(newpass)) {
            JOptionPane.showMessageDialog(this, ApplicationConstants.getStringValue("MESSAGE_ERROR_NEW_PASSWORD_INVALID"));
            jpfNewPassword.setText("");
            jpfNewPassword.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Background task that expects the task manager's user object to be a HashMap keyed by the
     * strings ApplicationConstants returns for PARAM_USER_PASSWORD and PARAM_USER_NEW_PASSWORD;
     * any other object type fails the cast with ClassCastException.
     */
    class UpdateThread extends TaskThread {

        public UpdateThread() {
            super();
        }

        /**
         * @param name name of the thread
         */
        public UpdateThread(String name) {
            super(name);
        }

        protected Object doInBackground() throws Exception {

            HashMap<String, String> hm = (HashMap<String, String>) getTaskManager().getUserObject();
            // Passes null as the first argument and the two looked-up passwords after it, ignores
            // any result, and returns null as the task's value.
            thePasswordUpdater.updatePassword(null, hm.get(ApplicationConstants.getStringValue("PARAM_USER_PASSWORD")),
                    hm.get(ApplicationConstants.getStringValue("PARAM_USER_NEW_PASSWORD")));

            return null;
        }
    }

    /**
     * Among the task callbacks, only taskDone changes the dialog; start, pause and cancel take no
     * action.
     */
    public void taskStarted(TaskManager tm, TaskThread tt, TaskMonitor tm1) {
    }

    /**
     * Hides the dialog, ends the given monitor, then disposes. The monitor must be non-null, or
     * the endMonitor call throws before dispose runs.
     */
    public void taskDone(TaskManager tm, TaskThread tt, TaskMonitor tmonitor) {
        setVisible(false);
        tmonitor.endMonitor();
        dispose();

    }

    public void taskPaused(TaskManager tm, TaskThread tt, TaskMonitor tm1) {
    }

    public void taskCanceled(TaskManager tm, TaskThread tt, TaskMonitor tm1) {
    }
}
