/*
 * Runs a background task together with a progress monitor and routes the task's status events to a
 * caller. The constructor links the thread and monitor back to this manager, run starts the task
 * and then the monitor, and the taskX methods forward each event to the TaskCaller with the
 * current thread and monitor. Once endMonitor has cleared the monitor, the forwarders pass null in
 * its place.
 */
package com.cs.taskmanager;

public class TaskManager implements Runnable {
    public static final int DEFAULT_DELAY = 0;

    private long startDelay = DEFAULT_DELAY;

    private TaskCaller taskCaller;

    private TaskThread taskThread;

    private TaskMonitor taskMonitor;

    private Object userObject;

    public TaskManager(TaskCaller tc, TaskThread tt, TaskMonitor tm) {
        this(tc, tt, tm, DEFAULT_DELAY);
    }

    public TaskManager(TaskCaller tc, TaskThread tt, TaskMonitor tm,
            long delay) {
        this.taskCaller = tc;
        this.taskThread = tt;
        this.taskMonitor = tm;
        this.startDelay = delay;
        // This back-link is what lets TaskThread.done() reach taskDone() here when the worker
        // finishes.
        taskThread.setManager(this);
        taskMonitor.setManager(this);
    }

    @Override
    public void run() {
        try {
            Thread.yield();
            // The delay is in milliseconds, so 0 does not wait; a negative delay throws, which is
            // caught below and skips execute.
            Thread.sleep(this.startDelay);
            // SwingWorker.execute only schedules doInBackground on a worker thread and returns at
            // once, so the monitor starts while the task runs.
            this.getTaskThread().execute();
            Thread.yield();
            taskMonitor.startMonitor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void endMonitor() {
        taskMonitor.endMonitor();
        taskMonitor = null;
    }

    public boolean isTaskCanceled() {
        return taskMonitor.isTaskCanceled();
    }

    public boolean isTaskPaused() {
        return taskMonitor.isTaskPaused();

    }

    public void taskStarted() {
        taskCaller.taskStarted(this, this.getTaskThread(), this.taskMonitor);
    }

    public void taskDone() {
        taskCaller.taskDone(this, this.getTaskThread(), this.taskMonitor);
    }

    public void taskPaused() {
        taskCaller.taskPaused(this, this.getTaskThread(), this.taskMonitor);
    }

    public void taskCanceled() {
        taskCaller.taskCanceled(this, this.getTaskThread(), this.taskMonitor);
    }

    public void updateMonitor(Object obj) {
        taskMonitor.updateMonitor(obj);
    }

    public void updateMonitor(Object type, Object val) {
        taskMonitor.updateMonitor(type, val);
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public TaskThread getTaskThread() {
        return taskThread;
    }


}
