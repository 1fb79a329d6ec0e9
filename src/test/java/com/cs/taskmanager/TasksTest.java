/*
 * Tests that a TaskManager runs its TaskThread only after the delay it is given, and reads the
 * cancel and pause flags from the monitor. They also check that it forwards monitor updates and
 * hands the monitor to the caller's taskDone. Separately, they test that ProgressMonitorThread
 * passes its user object to the callback. Recording subclasses of the monitor and the caller stand
 * in for the user interface.
 */
package com.cs.taskmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cs.ocbc.common.util.OCBCProgresCallBack;
import com.cs.ocbc.common.util.ProgressMonitorThread;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TasksTest {

    /** Records what the manager asks of the monitor. */
    static class RecordingMonitor extends TaskMonitor {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        RecordingMonitor() {
            // No owner frame is passed, and false is passed as the second argument.
            super((Frame) null, false);
        }

        /**
         * These overrides replace the superclass's monitor behaviour with entries in events.
         */
        public void startMonitor() {
            events.add("start");
        }

        public void endMonitor() {
            events.add("end");
        }

        public void updateMonitor(Object obj) {
            events.add(String.valueOf(obj));
        }

        public void updateMonitor(Object type, Object val) {
            events.add(type + "=" + val);
        }
    }

    /** Records each taskDone with the monitor it was given. */
    static class RecordingCaller implements TaskCaller {
        /**
         * The latch is released by the first taskDone, so the test can wait for the task's end.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<TaskMonitor> doneMonitors = Collections.synchronizedList(new ArrayList<TaskMonitor>());

        public void taskStarted(TaskManager taskManager, TaskThread task, TaskMonitor taskMonitor) {
        }

        public void taskDone(TaskManager taskManager, TaskThread task, TaskMonitor taskMonitor) {
            doneMonitors.add(taskMonitor);
            done.countDown();
        }

        public void taskPaused(TaskManager taskManager, TaskThread task, TaskMonitor taskMonitor) {
        }

        public void taskCanceled(TaskManager taskManager, TaskThread task, TaskMonitor taskMonitor) {
        }
    }

    @Test
    public void theThreadRunsAfterTheDelayAndItsEndReachesTheCaller() throws Exception {
        final RecordingMonitor monitor = new RecordingMonitor();
        RecordingCaller caller = new RecordingCaller();
        // Arrays let the anonymous thread write its results out of final locals.
        final long[] ranAt = new long[1];
        final boolean[] flags = new boolean[2];
        TaskThread thread = new TaskThread("download") {
            protected Object doInBackground() {
                ranAt[0] = System.nanoTime();
                // The cancel flag is set only on the monitor, yet it reads as true here, so the
                // manager takes it from the monitor. Pause was never set and reads false.
                flags[0] = getTaskManager().isTaskCanceled();
                flags[1] = getTaskManager().isTaskPaused();
                getTaskManager().updateMonitor("STATUS", getTaskManager().getUserObject());
                return null;
            }
        };
        // The last argument is a delay in milliseconds: the body must start at least 300 ms after
        // the runner is started.
        TaskManager manager = new TaskManager(caller, thread, monitor, 300);
        manager.setUserObject("bill 1");
        monitor.setTaskCanceled(true);
        long start = System.nanoTime();
        Thread runner = new Thread(manager);
        runner.start();
        // join is bounded at 10 seconds, and the latch wait covers a taskDone that comes from
        // another thread.
        runner.join(10000);
        assertTrue(caller.done.await(10, TimeUnit.SECONDS));

        assertTrue(ranAt[0] - start >= TimeUnit.MILLISECONDS.toNanos(300));
        assertTrue(flags[0]);
        assertFalse(flags[1]);
        assertEquals(Arrays.asList(monitor), caller.doneMonitors);
        assertTrue(monitor.events.contains("start"));
        assertTrue(monitor.events.contains("STATUS=bill 1"));
        // Building the manager links it into both the thread and the monitor.
        assertSame(manager, thread.getTaskManager());
        assertSame(manager, monitor.getTaskManager());

        manager.endMonitor();
        assertEquals("end", monitor.events.get(monitor.events.size() - 1));
        // After endMonitor, a further taskDone is expected to report a null monitor, so ending the
        // monitor drops the manager's reference to it.
        manager.taskDone();
        assertNull(caller.doneMonitors.get(1));
    }

    @Test
    public void progressMonitorThreadHandsTheUserObjectToTheCallback() throws Exception {
        final List<Object> received = new ArrayList<Object>();
        Thread thread = new Thread(new ProgressMonitorThread(new OCBCProgresCallBack() {
            public void doProgressiveWork(Object userObject) {
                received.add(userObject);
            }
        }, "bill 2"));
        thread.start();
        // join makes the callback's write visible here, so received needs no synchronization.
        thread.join();
        assertEquals(Arrays.asList("bill 2"), received);
    }
}
