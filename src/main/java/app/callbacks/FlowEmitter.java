/*
 * Collects values from a Kotlin flow and applies each one to a single target object. The integer
 * kind, fixed at construction, chooses both how the value is read and what type the target must
 * be. Kinds cover picture-in-picture source-rect hints, hiding a text field's cursor handle and
 * toolbar, counting press and focus interactions, copying floats into Compose state, re-emitting
 * into a LiveData scope, storing Firebase session data, and driving a WebView from navigation
 * events; any other kind appends the value to a Collection. Each emit runs synchronously and
 * returns Unit, except kind 4, which can pass back the suspension marker.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Rect;
import android.webkit.WebView;

import androidx.activity.Api26Impl;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.text2.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text2.input.internal.selection.TextToolbarState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.platform.b0_2;
import androidx.lifecycle.LiveDataScope;

import com.google.firebase.sessions.FirebaseSessionsData;
import com.google.firebase.sessions.SessionDatastoreImpl;
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator$NavigationEvent$Back;
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator$NavigationEvent$Forward;
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator$NavigationEvent$LoadHtml;
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator$NavigationEvent$LoadUrl;
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator$NavigationEvent$Reload;
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator$NavigationEvent$StopLoading;

import coroutine.CoroutineIntrinsics;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Flow collector whose handling of each emitted value is selected by kind.
public final class FlowEmitter implements FlowCollector {
    /**
     * Fixed at construction, it decides which branch of emit runs and so which type target must
     * have, since each branch casts target without a check.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        switch (this.kind) {
            // Reached for any kind outside 0 to 7: the target must be a mutable Collection, which
            // gains each value in emission order.
            default: {
                ((Collection) this.target).add(value);
                return Unit.INSTANCE;
            }

            case 1: {
                TextFieldSelectionState selectionState = (TextFieldSelectionState) this.target;
                // Every emission, whatever its value, hides the cursor handle and clears the text
                // toolbar, so only the timing of values matters here.
                TextFieldSelectionState._access$setShowCursorHandle(selectionState, false);
                selectionState.updateTextToolbarState(TextToolbarState.None);
                return Unit.INSTANCE;
            }

            // Press, then Focus, then Release leaves the count at 1; interaction types not tested
            // here change nothing.
            case 2: {
                // Counts active presses and focuses.
                if (value instanceof PressInteraction.Press || value instanceof FocusInteraction.Focus) {
                    ((MutableIntState) this.target).setIntValue(((MutableIntState) this.target).getIntValue() + 1);
                } else if (value instanceof PressInteraction.Release || value instanceof FocusInteraction.Unfocus || value instanceof PressInteraction.Cancel) {
                    ((MutableIntState) this.target).setIntValue(((MutableIntState) this.target).getIntValue() - 1);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                final float floatValue = ((Number) value).floatValue();
                Unit unit;
                // Here kind is 3, so the inner switch takes its case 3 arm and calls setFloatValue
                // on the b0_2 target's a field.
                switch (kind) {
                    default:
                        ((MutableFloatState) this.target).setFloatValue(floatValue);
                        unit = Unit.INSTANCE;
                        break;

                    case 3:
                        ((b0_2) this.target).a.setFloatValue(floatValue);
                        unit = Unit.INSTANCE;
                        break;
                }
                return unit;
            }

            case 4: {
                Object result = ((LiveDataScope) this.target).emit(value, continuation);
                // If LiveDataScope.emit suspended, its suspension marker is returned so the
                // collecting coroutine suspends too; any finished result is replaced by Unit.
                if (result != CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return result;
            }

            case 5: {
                // The value must be FirebaseSessionsData, or the cast throws ClassCastException
                // before the datastore is touched.
                FirebaseSessionsData sessionsData = (FirebaseSessionsData) value;
                ((SessionDatastoreImpl) this.target).c.set(sessionsData);
                return Unit.INSTANCE;
            }

            case 6: {
                // Each navigation event type maps to one WebView call: Back, Forward, Reload and
                // StopLoading take no data, while LoadHtml and LoadUrl carry their content.
                if (value instanceof WebViewNavigator$NavigationEvent$Back) {
                    ((WebView) this.target).goBack();
                } else if (value instanceof WebViewNavigator$NavigationEvent$Forward) {
                    ((WebView) this.target).goForward();
                } else if (value instanceof WebViewNavigator$NavigationEvent$Reload) {
                    ((WebView) this.target).reload();
                } else if (value instanceof WebViewNavigator$NavigationEvent$StopLoading) {
                    ((WebView) this.target).stopLoading();
                } else {
                    WebView webView;
                    if (value instanceof WebViewNavigator$NavigationEvent$LoadHtml) {
                        webView = (WebView) this.target;
                        WebViewNavigator$NavigationEvent$LoadHtml loadHtml = (WebViewNavigator$NavigationEvent$LoadHtml) value;
                        // Argument order follows WebView.loadDataWithBaseURL: base URL, data, MIME
                        // type, encoding, history URL.
                        webView.loadDataWithBaseURL(loadHtml.getBaseUrl(), loadHtml.getHtml(), loadHtml.getMimeType(), loadHtml.getEncoding(), loadHtml.getHistoryUrl());
                    } else {
                        if (!(value instanceof WebViewNavigator$NavigationEvent$LoadUrl)) {
                            // Any value that is none of the six event types ends here with
                            // NoWhenBranchMatchedException.
                            throw new NoWhenBranchMatchedException();
                        }

                        webView = (WebView) this.target;
                        WebViewNavigator$NavigationEvent$LoadUrl loadUrl = (WebViewNavigator$NavigationEvent$LoadUrl) value;
                        String url = loadUrl.getUrl();
                        // The URL is sent together with the event's extra HTTP headers.
                        webView.loadUrl(url, loadUrl.getAdditionalHttpHeaders());
                    }
                }

                return Unit.INSTANCE;
            }

            case 7: {
                float floatValue = ((Number) value).floatValue();
                Unit unit;
                // Here kind is 7, so the inner switch takes its default arm and the target must be
                // a MutableFloatState.
                switch (kind) {
                    default:
                        ((MutableFloatState) this.target).setFloatValue(floatValue);
                        unit = Unit.INSTANCE;
                        break;

                    case 3:
                        ((b0_2) this.target).a.setFloatValue(floatValue);
                        unit = Unit.INSTANCE;
                        break;
                }
                return unit;
            }

            case 0: {
                // The value must be a Rect and the target an Activity; the rect becomes the
                // picture-in-picture source hint.
                Api26Impl.INSTANCE.setPipParamsSourceRectHint((Activity) this.target, (Rect) value);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Unlike the other callback classes, this constructor takes the target first and the kind
     * second.
     */
    public FlowEmitter(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
