package com.cs.taskmanager;

import javax.swing.SwingWorker;

/**
 * The TaskThread class can be used to create a background task that can call back on to
 * the TaskManager to update its progress, etc. 
 * <p>
 *  You'll probably override the doInBackground method and have
 * it use the calls back to the TaskManager:
 * <br>
 * <ul>
 * <li>taskManager.taskPaused()</li>
 * <li>taskManager.taskDone()</li>
 * <li>taskManager.taskCanceled()</li>
 * <li>taskManager.isTaskCanceled()</li>
 * <li>taskManager.isTaskPaused()</li>
 * <li>taskManager.updateMonitor(Object, Object)</li>
 * </ul>
 * 
 */
public abstract class TaskThread extends SwingWorker {

    private TaskManager taskManager;

    private String taskName;

    public TaskThread() {
    }

    public TaskThread(String name) {
        taskName = name;
    }

    /**
     * Set by the TaskManager constructor. done throws NullPointerException if this thread was
     * never given to a TaskManager.
     */
    public void setManager(TaskManager ptm) {
        this.taskManager = ptm;
    }

    public TaskManager getTaskManager() {
        return taskManager;
    }

    /**
     * SwingWorker calls done on the event dispatch thread after doInBackground ends, also on
     * cancellation, so taskDone fires either way.
     */
    @Override
    protected void done() {
        this.taskManager.taskDone();
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

}
