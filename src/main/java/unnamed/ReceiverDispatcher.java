/*
 * Chooses its action from kind. Kind 0 walks a list of messages for a MessageSink, kind 1 copies a
 * Registry2's handles under its lock, and any other kind passes the argument to a CancelHandler's
 * onError. Each branch that returns yields n34.a.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class ReceiverDispatcher extends gh1 implements ValueFunction {
	
	public final int kind;
	
	public ReceiverDispatcher(int paramLength, Object receiver, Class owner, String name, String signature, int flags, int kind) {
		super(paramLength, receiver, owner, name, signature, flags);
		this.kind = kind;
	}
	
	@Override
	public final Object invoke(Object p1) {
		int i = this.kind;
		n34 unit = n34.a;
		switch (i) {
			case 0:
				((MessageSink) receiver).getClass();
				for (Message2 m : (List<Message2>) p1) {
					// An EmptyMessage delivers null, a DataMessage is launched as a
					// ProcessMessageAction on the sink's scope, and other message types are
					// skipped.
					if (m instanceof EmptyMessage) {
						((MessageSink) receiver).deliver(null);
					} else if (m instanceof DataMessage) {
						h45.c(
								((MessageSink) receiver).scope,
								null,
								fj0.UNDISPATCHED,
								new ProcessMessageAction((DataMessage) m, null, 6),
								1
						);
					}
				}
				return unit;
			case 1:
				((Registry2) receiver).getClass();
				ReentrantLock lock = ((Registry2) receiver).lock;
				lock.lock();
				List<Handle> handles;
				// Copies the handles while the lock is held, so the loop below works on a snapshot
				// after unlocking.
				try {
					handles = CollectionUtils.toList(
							((Registry2) receiver).handles.values()
					);
				} finally {
					lock.unlock();
				}
				for (Handle handle : handles) {
					((Handle) handle).getClass();
					throw null;
				}
				return unit;
			default:
				((CancelHandler) receiver).onError((Throwable) p1);
				return unit;
		}
	}
}
