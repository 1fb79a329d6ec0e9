package com.cs.taskmanager;

/**
 * This TaskCaller interface implements several callback methods to a particular thread.
 * Example include taskManager start/stop etc.
 * 
 */
public interface TaskCaller {

	/**
	 * The monitor argument is null once TaskManager.endMonitor has run. taskDone is called from
	 * TaskThread.done.
	 */
	void taskStarted(TaskManager taskManager, TaskThread task,
			TaskMonitor taskMonitor);

	void taskDone(TaskManager taskManager, TaskThread task,
			TaskMonitor taskMonitor);

	void taskPaused(TaskManager taskManager, TaskThread task,
			TaskMonitor taskMonitor);

	void taskCanceled(TaskManager taskManager, TaskThread task,
			TaskMonitor taskMonitor);

}
