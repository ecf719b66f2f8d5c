/*
 * Runs posted Runnables one at a time on a single background thread owned by an inner worker.
 * start installs a fresh worker and stop removes it; while no worker exists, posting returns false
 * and the task is dropped. The worker's list is guarded by the worker's own monitor, which its
 * thread also waits on, so each add wakes the thread.
 */
package com.amazon.whisperlink.util;

import java.util.LinkedList;

public class TaskQueue {
	/**
	 * Null before start and after stop. It is read through getWorker, so the outer lock is held
	 * only for that read and not while a task is added.
	 */
	private QueueWorker worker;

	private synchronized QueueWorker getWorker() {
		return worker;
	}

	// false if queue is stopped
	// should be called while not holding lock for this object
	// should not be called with a null parameter
	private boolean enqueue(Runnable task, boolean addFirst) {
		QueueWorker locIcardworker = null;
		if ((locIcardworker = getWorker()) != null) {
			if (addFirst) {
				locIcardworker.addFirst(task);
			} else {
				locIcardworker.addLast(task);
			}
			return true;
		} else {
			return false;
		}
	}

	public boolean post(Runnable task) {
		return enqueue(task, false);
	}

	public boolean postAtFront(Runnable task) {
		return enqueue(task, true);
	}

	public synchronized void clearTasks() {
		if (worker != null) {
			worker.removeTasksOfType(null);
		}
	}

	public synchronized void removeTasks(
			Class<Runnable> classToRemove) {
		if (worker != null) {
			worker.removeTasksOfType(classToRemove);
		}
	}

    /**
     * Any previous worker is shut down first, losing its pending tasks, so each start yields an
     * empty queue on a new thread.
     */
    public synchronized void start() {
        if (worker != null) {
            worker.shutdown();
        }
        worker = new QueueWorker();
        worker.startThread();
    }

	public synchronized void stop() {
		if (worker != null) {
			worker.shutdown();
			worker = null;
		}
	}

	// class that actually executes the tasks in order posted
	private class QueueWorker implements Runnable {
		private LinkedList<Runnable> tasks = new LinkedList<Runnable>();
		private volatile boolean running = true;

		private synchronized void removeTasksOfType(
				Class<Runnable> classToRemove) {
			// Loops over an array copy so that removals don't disturb the iteration. A null class
			// removes every task; otherwise the class must match exactly, so subclass instances
			// stay.
			Object tasksToCheck[] = tasks.toArray();
			for (Object task : tasksToCheck) {
				if ((classToRemove == null)
						|| ((Runnable) task).getClass().equals(classToRemove)) {
					tasks.remove(task);
				}
			}
		}

		private synchronized void clearQueue() {
			tasks.clear();
		}

		private synchronized Runnable takeNext() {
			if (tasks.isEmpty()) {
				return null;
			} else {
				return tasks.removeFirst();
			}
		}

		private synchronized void addFirst(Runnable task) {
			tasks.addFirst(task);
			notifyAll();
		}

		private synchronized void addLast(Runnable task) {
			tasks.add(task);
			notifyAll();
		}

		private synchronized void startThread() {
			Thread worker = new Thread(this);
			worker.start();
		}

		// drops pending tasks and queues a task that ends the worker loop
		private synchronized void shutdown() {
			clearQueue();
			addFirst(new Runnable() {
				public void run() {
					synchronized (this) {
						running = false;
					}
				}
			});
		}

		public void run() {
			Runnable runNext = null;
			int interrups = 0;
			// The loop ends once the stop task from shutdown has run, or after ten interrupts with
			// no normal wake-up between them. Tasks run outside the lock, so posting is not
			// blocked while one executes.
			while (running) {
				synchronized (this) {
					running = true;
					runNext = takeNext();
					if (runNext == null) {
						try {
							wait();
							interrups = 0;
						} catch (InterruptedException e) {
							// wait for new operations to happen and only
							// cleanup if too many interrupts
							Thread.yield();
							interrups++;
							if (interrups >= 10) {
								running = false;
							}
						}
						continue;
					}
				}
				runNext.run();
				Thread.yield();
			}
		}
	}
}
