/*
 * Contract for changing a password from old to new, either returning a boolean or running through
 * a TaskManager, with access to a progress monitor.
 */
package com.cs.ocbc.common.util;

import com.cs.ocbc.common.desktop.gui.ProgressMonitor;
import com.cs.taskmanager.TaskManager;

public interface PasswordUpdater {
	boolean updatePassword(final String oldPassword, final String newPassword);
	void updatePassword(final TaskManager tu, final String oldPassword, final String newPassword);
	ProgressMonitor getProgressMonitor();
}
