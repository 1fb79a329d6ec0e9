package com.cs.taskmanager;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 *  The TaskMonitor class extends a JDialog. The idea is to use the information from the TaskThread
 * to monitor the task. This could even be a JPanel embedded in another JDialog.
 *
 *
 */
public abstract class TaskMonitor extends JDialog {

	private TaskManager taskManager;

	/**
	 * These flags are only stored here. They take effect only when the task code checks them
	 * through TaskManager.isTaskCanceled or isTaskPaused.
	 */
	protected volatile boolean taskCanceled = false;

	protected volatile boolean taskPaused = false;

	protected boolean taskDone = false;

	public TaskMonitor(Frame parent, boolean modal) {
		super(parent, modal);
	}

	public TaskMonitor(Dialog parent, boolean modal) {
		super(parent, modal);
	}

	/**
	 * Set by the TaskManager constructor, so getTaskManager returns null before that.
	 */
	public void setManager(TaskManager ptm) {
		this.taskManager = ptm;
	}

	public abstract void startMonitor();

	public abstract void endMonitor();

	public boolean isTaskCanceled() {
		return taskCanceled;
	}

	public void setTaskCanceled(boolean taskCanceled) {
		this.taskCanceled = taskCanceled;
	}

	public boolean isTaskPaused() {
		return taskPaused;
	}

	public void setTaskPaused(boolean taskPaused) {
		this.taskPaused = taskPaused;
	}

	public abstract void updateMonitor(Object obj);

	public abstract void updateMonitor(Object type, Object val);

	public TaskManager getTaskManager() {
		return taskManager;
	}

}
