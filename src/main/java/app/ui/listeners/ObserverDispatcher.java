/*
 * Serves as one observer class for three unrelated targets, which is why target is typed Object
 * and each branch casts it to what its index needs.
 */
package app.ui.listeners;

import a.a.a.a.b.a.a_2;
import a.a.a.a.b.h.b_2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.onetrust.otpublishers.headless.UI.Helper.FragmentViewBindingDelegate;
import com.onetrust.otpublishers.headless.UI.Helper.FragmentViewBindingDelegate$1;

import kotlinx.coroutines.channels.ProducerScope;

public final class ObserverDispatcher implements Observer {

    public final int index;

    public final Object target;

    public ObserverDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
                b_2.a((b_2) target, (a_2) obj);
                return;
            // Index 1 pushes each value into a coroutine producer channel through the
            // non-suspending send, because onChanged is a plain callback that cannot suspend.
            case 1:
                ((ProducerScope) target).trySend_JP2dKIU(obj);
                return;
            default:
                FragmentViewBindingDelegate$1.a((FragmentViewBindingDelegate) target, (LifecycleOwner) obj);
        }
    }
}
