/*
 * Checks AsyncTransferTask in two set-ups. With a source reader, the read runs on a thread other
 * than the caller's once the task is begun and released. Without one, the target record's own
 * reader supplies the data before begin returns. In both set-ups the result reaches the listener,
 * the completion runnable runs and the target holds the data.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.task.TaskHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AsyncTransferTaskTest {
    @Test
    public void runsOffTheCallersThreadAndHandsTheResultOn() throws Exception {
        // Single-element arrays let the anonymous callbacks hand values back to the test method.
        final Thread[] reading = new Thread[1];
        final Object[] result = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        DataReader source = new DataReader() {
            public Object read() {
                reading[0] = Thread.currentThread();
                return "data";
            }
        };
        TaskHandler handler = new TaskHandler() {
            public Object get(Class type) {
                return null;
            }
        };
        TransferRecord target = new TransferRecord(null);
        AsyncTransferTask task = new AsyncTransferTask(new TransferManager(true), target, source, handler, false,
                new ResultListener() {
                    public void onResult(Object r) {
                        result[0] = r;
                    }
                }, new Runnable() {
                    public void run() {
                        done.countDown();
                    }
                });

        task.begin();
        task.release(new StartControl(task));
        // The latch is counted down by the completion runnable, so the test waits at most five
        // seconds for the background read.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), reading[0]);
        assertEquals("data", result[0]);
        assertEquals("data", target.getData());
    }

    @Test
    public void transferWithoutSourceHandsTheDataToTheListeners() {
        final Object[] result = new Object[2];
        DataReader reader = new DataReader() {
            public Object read() {
                return "data";
            }
        };
        // The reader goes to the target record, and the task itself gets a null source.
        TransferRecord target = new TransferRecord(reader);
        AsyncTransferTask task = new AsyncTransferTask(new TransferManager(false), target, null, new TaskHandler() {
            public Object get(Class type) {
                return null;
            }
        }, false, new ResultListener() {
            public void onResult(Object r) {
                result[0] = r;
            }
        }, new Runnable() {
            public void run() {
                result[1] = "done";
            }
        });

        task.begin();
        // No latch is needed here: the listener and the completion runnable have both run by the
        // time begin returns.
        assertEquals("data", result[0]);
        assertEquals("done", result[1]);
        assertEquals("data", target.getData());
    }
}
