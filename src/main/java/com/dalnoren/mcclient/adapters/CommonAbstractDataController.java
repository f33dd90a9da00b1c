/*
 * Keeps a list of handler and filter pairs and fans Android Messages out to them. Subclasses build
 * a message with composeMessage, then call a notifyHandlers variant. Each registered element gets
 * its own copy, which is sent if that element's filter accepts it and recycled otherwise; the
 * original is recycled last. addHandler and removeHandler lock the same list and call the
 * preAddHandler and postRemoveHandler hooks so subclasses can react to registration changes.
 */
package com.dalnoren.mcclient.adapters;

import android.content.Context;
import android.os.Message;

import com.dalnoren.mcclient.CommonAppMessagesI;

import java.util.LinkedList;
import java.util.List;

public abstract class CommonAbstractDataController implements DataControllerI,
		CommonAppMessagesI {

	protected Context ctx;
	protected AppController appController = AppController.getInstance();
	/**
	 * This list is the lock for all registration and notification, and it holds no two elements
	 * that are equal by HandlerElement.equals.
	 */
	protected List<HandlerElement> handlers = new LinkedList<HandlerElement>();

	public void setApplicationContext(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public void addHandler(HandlerElement handler) {
		if (handler == null) {
			throw new IllegalArgumentException("Handler can't be null.");
		}

		// The hook runs outside the lock and before the duplicate check, so it runs even when an
		// equal element is already registered.
		preAddHandler(handler);

		synchronized (handlers) {
			if (!handlers.contains(handler)) {
				handlers.add(handler);
			}
		}
	}

	@Override
	public void removeHandler(HandlerElement handler) {
		if (handler == null) {
			throw new IllegalArgumentException("Handler can't be null.");
		}

		boolean removed;
		synchronized (handlers) {
			removed = handlers.remove(handler);
		}
		// The hook fires only when an element was actually present, so removing an unknown element
		// has no side effect.
		if (removed) {
			postRemoveHandler(handler);
		}
	}

	protected void notifyHandlers(Message msg) {
		synchronized (handlers) {
			for (HandlerElement element : handlers) {
				// Each element gets its own obtained copy because a queued Message belongs to its
				// target. The original is recycled after the loop, so callers must not touch msg
				// after this call.
				notifyHandler(Message.obtain(msg), element);
			}
			// Recycle message
			msg.recycle();
		}
	}

	/**
	 * Takes over msg: it is either queued on the element's handler or recycled here, so a rejected
	 * copy goes back to the pool.
	 */
	protected void notifyHandler(Message msg, HandlerElement element) {
		if (element.getFilter().accept(msg)) {
			element.getHandler().sendMessage(msg);
		} else {
			msg.recycle();
		}
	}

	protected void notifyHandlersAtTime(Message msg, long uptimeMillis) {
		synchronized (handlers) {
			for (HandlerElement element : handlers) {
				notifyHandlerAtTime(Message.obtain(msg), uptimeMillis, element);
			}
			// Recycle message
			msg.recycle();
		}
	}

	protected void notifyHandlerAtTime(Message msg, long uptimeMillis,
			HandlerElement element) {
		if (element.getFilter().accept(msg)) {
			element.getHandler().sendMessageAtTime(msg, uptimeMillis);
		} else {
			msg.recycle();
		}
	}

	protected void notifyHandlersDelayed(Message msg, long delayMillis) {
		synchronized (handlers) {
			for (HandlerElement element : handlers) {
				notifyHandlerDelayed(Message.obtain(msg), delayMillis, element);
			}
			// Recycle message
			msg.recycle();
		}
	}

	protected void notifyHandlerDelayed(Message msg, long delayMillis,
			HandlerElement element) {
		if (element.getFilter().accept(msg)) {
			element.getHandler().sendMessageDelayed(msg, delayMillis);
		} else {
			msg.recycle();
		}
	}

	protected void preAddHandler(HandlerElement handler) {
		// Provide default behaviour
	}

	protected void postRemoveHandler(HandlerElement handler) {
		// Provide default behaviour
	}

	protected Message composeMessage(int messageId) {
		return composeMessage(messageId, null, 0, 0);
	}

	protected Message composeMessage(int messageId, int arg1, int arg2) {
		return composeMessage(messageId, null, arg1, arg2);
	}

	protected Message composeMessage(int messageId, int arg1) {
		return composeMessage(messageId, null, arg1, 0);
	}

	protected Message composeMessage(int messageId, Object object) {
		return composeMessage(messageId, object, 0, 0);
	}

	protected Message composeMessage(int messageId, Object object, int arg1) {
		return composeMessage(messageId, object, arg1, 0);
	}

	protected Message composeMessage(int messageId, Object object, int arg1,
			int arg2) {
		// Drawn from the pool; the shorter overloads fill the missing object with null and the
		// missing args with 0.
		Message msg = Message.obtain();
		msg.what = messageId;
		msg.obj = object;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		return msg;
	}

}
