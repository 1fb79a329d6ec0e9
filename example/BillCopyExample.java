/*
 * The library's one short example. It does the desktop program's part and no more: it hands the
 * library an AuthenticationManager and a PasswordUpdater, loads the server parameters and logs in
 * as a background task under a progress dialog, prints a few values that came from the server,
 * then opens the change-password dialog.
 *
 * Start the server stand-in first (see README.md), then, from the project root, after the build:
 *   java -cp "target/classes:target/lib/*" example/BillCopyExample.java
 */

import com.cs.ocbc.common.dao.OCBCDesktopRequest;
import com.cs.ocbc.common.dao.ResponseAuthenticateUser;
import com.cs.ocbc.common.dao.ResponseObject;
import com.cs.ocbc.common.dao.ResponseReturn;
import com.cs.ocbc.common.desktop.gui.PasswordDialog;
import com.cs.ocbc.common.desktop.gui.ProgressMonitor;
import com.cs.ocbc.common.util.ApplicationConstants;
import com.cs.ocbc.common.util.ApplicationUtil;
import com.cs.ocbc.common.util.AuthenticationManager;
import com.cs.ocbc.common.util.ClientCryptoEncrypt;
import com.cs.ocbc.common.util.DatabaseConstants;
import com.cs.ocbc.common.util.PasswordUpdater;
import com.cs.ocbc.common.util.SessionManager;
import com.cs.taskmanager.TaskCaller;
import com.cs.taskmanager.TaskManager;
import com.cs.taskmanager.TaskMonitor;
import com.cs.taskmanager.TaskThread;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Plays the desktop side of the library: SessionManager gets it as the AuthenticationManager,
 * PasswordDialog calls it as the PasswordUpdater, and TaskManager reports the start-up task's end
 * to it as the TaskCaller.
 */
public class BillCopyExample implements AuthenticationManager, PasswordUpdater, TaskCaller {

    /**
     * One monitor with no owner frame serves the start-up task, and getProgressMonitor returns
     * this same instance.
     */
    private final ProgressMonitor progressMonitor = new ProgressMonitor((Frame) null, false);
    /**
     * Set only by doLoggedIn; taskDone reads it to choose between exit status 1 and going on.
     */
    private boolean loggedIn = false;

    public static void main(String[] args) {
        BillCopyExample example = new BillCopyExample();
        // Registered before the task starts, so any library callback made during login already
        // reaches this object.
        SessionManager.setAuthenticationManager(example);
        example.progressMonitor.setTaskName("Starting the bill-copy client");
        // The TaskManager runs on a plain new thread, and main returns at once; the process ends
        // only through System.exit in taskDone.
        new Thread(new TaskManager(example, new StartUpThread(example), example.progressMonitor)).start();
    }

    /**
     * Loads the server parameters, then logs in with an encrypted user name and password.
     */
    static class StartUpThread extends TaskThread {

        /**
         * Kept so that a successful login can be reported back through doLoggedIn.
         */
        private final BillCopyExample example;

        StartUpThread(BillCopyExample example) {
            super("Start-up");
            this.example = example;
        }

        /**
         * Runs off the event thread; each updateMonitor call names a monitor key and a value, and
         * the bar goes through PROGRESS 50 and then 100.
         */
        protected Object doInBackground() throws Exception {
            TaskManager tm = getTaskManager();
            // The pauses only let a person see each step of the progress dialog.
            Thread.sleep(500);
            // FALSE makes the bar a determinate one, so the later PROGRESS values show as its
            // value.
            tm.updateMonitor("PROGRESS_TYPE", Boolean.FALSE);
            tm.updateMonitor("STATUS", "Loading the server parameters");
            // Runs before the login request is built, and taskDone later prints values under a
            // label that treats them as server parameters.
            ApplicationConstants.populateConstants();
            tm.updateMonitor("PROGRESS", 50);
            Thread.sleep(500);

            tm.updateMonitor("STATUS", "Logging in");
            OCBCDesktopRequest request = new OCBCDesktopRequest();
            request.setType(ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_LOGIN"));
            // Both values travel encrypted with the client cipher; a null value would be dropped
            // when the parameters are posted.
            request.addParam(ApplicationConstants.getStringValue("PARAM_USER_NAME"), ClientCryptoEncrypt.encrypt("user1"));
            request.addParam(ApplicationConstants.getStringValue("PARAM_USER_PASSWORD"), ClientCryptoEncrypt.encrypt("secret1"));
            // Blocks this task thread until the server answers; only the response object inside
            // the reply is used.
            ResponseObject reply = ApplicationUtil.getResponse(request).getResponseObject();
            // Any other reply type, such as a ResponseReturn carrying an error code, counts as a
            // failed login: loggedIn stays false and taskDone exits with status 1.
            if (reply instanceof ResponseAuthenticateUser) {
                example.doLoggedIn((ResponseAuthenticateUser) reply);
            } else {
                System.out.println("Login failed: " + reply);
            }
            // Reached on both paths, so the bar always finishes at 100 before the task returns.
            tm.updateMonitor("PROGRESS", 100);
            Thread.sleep(500);
            return null;
        }
    }

    /**
     * Called by TaskManager when StartUpThread finishes; the progress dialog is closed before
     * anything is printed or opened.
     */
    public void taskDone(TaskManager taskManager, TaskThread task, TaskMonitor taskMonitor) {
        taskManager.endMonitor();
        if (!loggedIn) {
            System.exit(1);
        }
        System.out.println("Values from the server's parameters:");
        System.out.println("  DESKTOP_CLIENT_POPUP_AD_TITLE = " + ApplicationConstants.getStringValue("DESKTOP_CLIENT_POPUP_AD_TITLE"));
        System.out.println("  HELP_URL = " + ApplicationConstants.getStringValue("HELP_URL"));
        System.out.println("  EXCEL_MAX_ROWS = " + ApplicationConstants.getIntValue("EXCEL_MAX_ROWS"));
        System.out.println("  dynamic reports = " + ApplicationUtil.getDynamicReportList());
        System.out.println("Opening the change-password dialog");
        // The process exits with status 0 as soon as setVisible returns.
        new PasswordDialog(null, this, true).setVisible(true);
        System.exit(0);
    }

    /**
     * Sends the change with both passwords encrypted, and shows the server's return code unless it
     * is a success.
     */
    public boolean updatePassword(String oldPassword, String newPassword) {
        OCBCDesktopRequest request = new OCBCDesktopRequest();
        request.setType(ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_UN_PASSWORD_UPDATE"));
        request.addParam(ApplicationConstants.getStringValue("PARAM_USER_PASSWORD"), ClientCryptoEncrypt.encrypt(oldPassword));
        request.addParam(ApplicationConstants.getStringValue("PARAM_USER_NEW_PASSWORD"), ClientCryptoEncrypt.encrypt(newPassword));
        ResponseObject reply = ApplicationUtil.getResponse(request).getResponseObject();
        // A reply that is not a ResponseReturn maps to RETURN_CODE_NOCODE, so it takes the failure
        // branch and its description is shown.
        String code = reply instanceof ResponseReturn ? ((ResponseReturn) reply).getReturnCode() : DatabaseConstants.RETURN_CODE_NOCODE;
        // The constant is the receiver of equals, so a null code from the reply simply fails the
        // comparison.
        if (DatabaseConstants.RETURN_CODE_SUCCESS.equals(code)) {
            System.out.println("Password changed: " + reply);
            return true;
        }
        // Shows DatabaseConstants' text for the code, "Error: " plus the code and then the
        // details, and returns false, which keeps PasswordDialog open.
        JOptionPane.showMessageDialog(null, DatabaseConstants.getReturnCodeDescription(code));
        return false;
    }

    /**
     * Ignores the TaskManager and runs the same blocking update on the caller's thread.
     */
    public void updatePassword(TaskManager tu, String oldPassword, String newPassword) {
        updatePassword(oldPassword, newPassword);
    }

    public ProgressMonitor getProgressMonitor() {
        return progressMonitor;
    }

    /**
     * Runs on the start-up task's thread; it only sets the flag and prints the reply, whose
     * toString shows the session code.
     */
    public void doLoggedIn(ResponseAuthenticateUser responseAuthenticateUser) {
        loggedIn = true;
        System.out.println("Logged in: " + responseAuthenticateUser);
    }

    /**
     * These AuthenticationManager callbacks only print, so the library's requests to show the
     * login screen, stop threads or start and stop the session timer have no effect here.
     */
    public void showLogin(boolean show) {
        System.out.println("The library asks for the login screen: " + show);
    }

    public void stopThreads(boolean doLogout) {
        System.out.println("The library asks to stop the threads, logging out: " + doLogout);
    }

    public void startSessionTimer() {
        System.out.println("The library starts the session timer");
    }

    public void stopSessionTimer() {
        System.out.println("The library stops the session timer");
    }

    /**
     * The other task events need no handling in this example.
     */
    public void taskStarted(TaskManager taskManager, TaskThread task, TaskMonitor taskMonitor) {
    }

    public void taskPaused(TaskManager taskManager, TaskThread task, TaskMonitor taskMonitor) {
    }

    public void taskCanceled(TaskManager taskManager, TaskThread task, TaskMonitor taskMonitor) {
    }
}
