/*
 * Packs many unrelated small objects into one class: two Object fields are read through casts
 * chosen by the method called, and an int kind selects behaviour in the methods that switch on it
 * (accept, getValue, then(Object) and toString). Roles include a polynomial over a modulus field
 * with coefficients stored highest degree first (kind 18), a per-row table of boxes for a scan
 * region (kind 17), a cross-process file lock, a discriminator-to-class cache, a value bound to
 * its creating thread (kind 24), location service remote calls, and size callbacks for an extended
 * floating action button. A method works only on a holder whose constructor placed the types it
 * casts to; any other pairing fails with ClassCastException.
 */
package app.tasks2;

import android.app.PendingIntent;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.B0_2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.i_2;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.c_2;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;
import com.google.zxing.pdf417.decoder.ec.ModulusGF;
import com.microsoft.appcenter.crashes.model.ErrorReport;

import app.barcode.ScanRegion;
import app.crashreports.ErrorReportHandler;
import app.crashreports.ReportCallback;
import app.crashreports.SendFailure;
import app.misc.ToStringHelper;
import app.ranges.RangeBound;
import app.tasks.TaskAction;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.bson.BsonDouble;
import org.bson.codecs.configuration.CodecConfigurationException;
import org.bson.codecs.pojo.ClassModel;
import org.bson.json.JsonParseException;
import org.bson.types.Decimal128;

// Shared holder whose two values are interpreted according to kind.
public class MultiTypeHolder implements RemoteCall, zzdr, OnTokenCanceledListener, i_2, Continuation, SuccessContinuation, FidListenerHandle, ReportCallback, ErrorReportHandler {
    /**
     * First payload, whose runtime type depends on the role, for example a ModulusGF for
     * polynomials, a ScanRegion copy for the row table, a FileChannel for the lock, or a
     * discriminator-to-class map for lookupClass.
     */
    public final Object primary;
    /**
     * Second payload, for example a coefficient array, a box array, a FileLock, a package-name
     * set, or the Thread that created a kind-24 holder.
     */
    public final Object secondary;
    /**
     * Role tag set by each constructor; polynomial, lock and cache methods ignore it and rely on
     * the payload types instead.
     */
    public final int kind;
    /**
     * Kind 16 gets an int[4] and an empty StringBuilder; any other kind gets two empty ArrayLists,
     * which addEntry fills in parallel.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        if (kind != 16) {
            this.primary = new ArrayList();
            this.secondary = new ArrayList();
        } else {
            this.primary = new int[4];
            this.secondary = new StringBuilder();
        }
    }
    /**
     * Blocks until an exclusive lock on generatefid.lock in the app's files directory is held, so
     * only one process at a time passes this point. It returns a kind-12 holder with the channel
     * in primary and the lock in secondary, which releaseLock must later free. On an IOException,
     * an Error or a lock already held inside this JVM, it releases whatever was acquired and
     * returns null, so callers must handle null.
     */
    public static MultiTypeHolder createProcessLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // lock() waits for other processes, but an overlapping lock already held in this JVM
            // throws OverlappingFileLockException at once instead of waiting.
            fileLock = fileChannel.lock();
            return new MultiTypeHolder(fileChannel, fileLock, 12);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Undo in reverse order of acquisition; failures here are swallowed because the method
            // already signals failure by returning null.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {}
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {}
            }
            return null;
        }
    }
    /**
     * Passes the report whose sending failed, together with the Exception stored in primary, to
     * onSendingFailed on the listener reached through the SendFailure in secondary.
     */
    @Override
    public final void onReport(ErrorReport errorReport) {
        ((SendFailure) this.secondary).crashes.j.onSendingFailed(errorReport, (Exception) this.primary);
    }
    /**
     * Remote-call body run against the connected location client: kind 0 passes a
     * CurrentLocationRequest and CancellationToken, kind 1 a PendingIntent and LocationRequest,
     * and any other kind a GeofencingRequest and PendingIntent, each together with the completion
     * source through which the client finishes the caller's Task.
     */
    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        switch (this.kind) {
            case 0: {
                Api.ClientKey clientKey = zzbi.j;
                ((zzdz) client).zzr((CurrentLocationRequest) this.primary, (CancellationToken) this.secondary, (TaskCompletionSource) completionSource);
                return;
            }
            case 1: {
                Api.ClientKey clientKey = zzbi.j;
                ((zzdz) client).zzu((PendingIntent) this.primary, (LocationRequest) this.secondary, (TaskCompletionSource) completionSource);
                return;
            }
            default:
                ((zzdz) client).zzE((GeofencingRequest) this.primary, (PendingIntent) this.secondary, (TaskCompletionSource) completionSource);
                return;
        }
    }
    @Override
    public final int b() {
        return ((ExtendedFloatingActionButton) this.secondary).B;
    }
    /**
     * Adds two polynomials over the same field term by term modulo the field's modulus. Because
     * arrays hold the highest degree first, they are aligned at their ends: with modulus 7, [5, 1]
     * + [3, 4, 6] copies 3, then 5+4=9→2 and 1+6=7→0, giving [3, 2, 0]. A zero operand returns the
     * other holder itself rather than a copy.
     */
    public final MultiTypeHolder addPoly(MultiTypeHolder multiTypeHolder) {
        ModulusGF field = (ModulusGF) this.primary;
        if (!field.equals((ModulusGF) multiTypeHolder.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero()) {
            return multiTypeHolder;
        } else {
            if (multiTypeHolder.isZero()) {
                return this;
            }
            int largerCoefficients[] = (int[]) this.secondary;
            int smallerCoefficients[] = (int[]) multiTypeHolder.secondary;
            // Swap so largerCoefficients is never the shorter array; the prefix copy below depends
            // on that, and equal lengths swap harmlessly.
            if (largerCoefficients.length <= smallerCoefficients.length) {
                int[] temp = largerCoefficients;
                largerCoefficients = smallerCoefficients;
                smallerCoefficients = temp;
            }
            int sumCoefficients[] = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            // High-degree terms that only the longer polynomial has are copied unchanged.
            System.arraycopy(largerCoefficients, 0, sumCoefficients, 0, lengthDiff);
            for (int i = lengthDiff; i < largerCoefficients.length; i++) {
                sumCoefficients[i] = (smallerCoefficients[i - lengthDiff] + largerCoefficients[i]) % field.modulus;
            }
            // The polynomial constructor strips leading zeros, so when the top terms cancel, the
            // result has a lower degree.
            return new MultiTypeHolder(field, sumCoefficients);
        }
    }
    /**
     * Appends to the two lists made by the int constructor in step, so index i of primary (values)
     * and of secondary (names) stay paired; a kind-16 holder holds an int[] there and fails the
     * cast.
     */
    public final void addEntry(String name, int[] values) {
        ((List) this.primary).add(values);
        ((List) this.secondary).add(name);
    }
    /**
     * Builds match-parent width (-1); height is wrap-content (-2) when the button's H is 0,
     * otherwise H is used as given.
     */
    @Override
    public final ViewGroup.LayoutParams f() {
        int height;
        if (((ExtendedFloatingActionButton) this.secondary).H == 0) {
            height = -2;
        } else {
            height = ((ExtendedFloatingActionButton) this.secondary).H;
        }
        return new ViewGroup.LayoutParams(-1, height);
    }
    @Override
    public final int g() {
        return ((ExtendedFloatingActionButton) this.secondary).A;
    }
    /**
     * When the button's H is -1, the height is the parent's height minus the parent's vertical
     * padding and the button's top and bottom margins; for example parent 200, padding 8+8 and
     * margins 16+16 give 152. It defers to the i_2 delegate in primary when there is no View
     * parent or the parent wraps its content.
     */
    @Override
    public final int getHeight() {
        if (((ExtendedFloatingActionButton) this.secondary).H == -1) {
            if (!(((ExtendedFloatingActionButton) this.secondary).getParent() instanceof View)) {
                return ((i_2) this.primary).getHeight();
            }
            View view = ((View) (((ExtendedFloatingActionButton) this.secondary).getParent()));
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // A wrap-content parent has no fixed height to fill, so the delegate's measure is used
            // instead.
            if (layoutParams != null && layoutParams.height == -2) {
                return ((i_2) this.primary).getHeight();
            }
            int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
            int layoutParamsHeight = 0;
            if (((ExtendedFloatingActionButton) this.secondary).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.secondary).getLayoutParams();
                if (marginLayoutParams != null) {
                    layoutParamsHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                }
            }
            return view.getHeight() - layoutParamsHeight - paddingTop;
        } else if (((ExtendedFloatingActionButton) this.secondary).H != 0 && ((ExtendedFloatingActionButton) this.secondary).H != -2) {
            return ((ExtendedFloatingActionButton) this.secondary).H;
        } else {
            return ((i_2) this.primary).getHeight();
        }
    }
    /**
     * Mirrors the fill case of getHeight but always applies: parent width minus left and right
     * padding and the button's left and right margins, unless there is no View parent or the
     * parent wraps its content.
     */
    @Override
    public final int getWidth() {
        if (!(((ExtendedFloatingActionButton) this.secondary).getParent() instanceof View)) {
            return ((i_2) this.primary).getWidth();
        }
        View view = ((View) (((ExtendedFloatingActionButton) this.secondary).getParent()));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return ((i_2) this.primary).getWidth();
        }
        int paddingStart = view.getPaddingLeft() + view.getPaddingRight();
        int layoutParamsWidth = 0;
        if (((ExtendedFloatingActionButton) this.secondary).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.secondary).getLayoutParams();
            if (marginLayoutParams != null) {
                layoutParamsWidth = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            }
        }
        return view.getWidth() - layoutParamsWidth - paddingStart;
    }
    /**
     * Creates an empty file for the name in primary at the path the FileStore in secondary
     * returns; createNewFile leaves an existing file in place, so repeating the call changes
     * nothing, and an IOException is only logged.
     */
    public final void createMarkerFile() {
        try {
            ((FileStore) this.secondary).getCommonFile((String) this.primary).createNewFile();
        } catch (IOException e) {
            Logger.getLogger().e("Error creating marker: " + (String) this.primary, e);
        }
    }
    /**
     * Evaluates the polynomial at x modulo the field. x=0 reads the constant term from the last
     * slot, x=1 sums all coefficients, and any other x uses Horner's rule: with modulus 7, [2, 3,
     * 4] at x=3 gives 2, then 6+3=9→2, then 6+4=10→3, matching 18+9+4=31≡3.
     */
    public final int evaluate(int x) {
        if (x == 0) {
            return getCoefficient(0);
        }
        int coefficients[] = (int[]) this.secondary;
        ModulusGF field = (ModulusGF) this.primary;
        if (x == 1) {
            int total = 0;
            for (int i = coefficients.length, j = 0; j < i; j++) {
                total = (total + coefficients[j]) % field.modulus;
            }
            return total;
        }
        // Horner's rule modulo the field's modulus
        int result = coefficients[0];
        int coefficientCount = coefficients.length;
        for (int i = 1; i < coefficientCount; i++) {
            result = (field.multiply(x, result) + coefficients[i]) % field.modulus;
        }
        return result;
    }
    /**
     * Returns the box stored for row, or else searches outward up to four rows, checking the lower
     * index before the higher one at each distance, and returns null when none of those nine slots
     * is filled. The row must lie within the table's range, or the first array read throws.
     */
    public final B0_2 findNearestBox(int row) {
        B0_2 entry = ((B0_2[]) this.secondary)[toLocalIndex(row)];
        if (entry != null) {
            return entry;
        }
        for (int i = 1; i < 5; i++) {
            int j = toLocalIndex(row) - i;
            if (j >= 0) {
                entry = ((B0_2[]) this.secondary)[j];
                if (entry != null) {
                    return entry;
                }
            }
            int i_len = toLocalIndex(row) + i;
            if (i_len < ((B0_2[]) this.secondary).length) {
                entry = ((B0_2[]) this.secondary)[i_len];
                if (entry != null) {
                    return entry;
                }
            }
        }
        return null;
    }
    /**
     * Degree d sits at length-1-d because of highest-first storage; for example in [2, 3, 4],
     * degree 0 is 4. Degrees above degree() throw.
     */
    public final int getCoefficient(int degree) {
        return ((int[]) this.secondary)[((int[]) this.secondary).length - 1 - degree];
    }
    /**
     * Holds because the constructor strips leading zeros; the zero polynomial [0] has degree 0.
     */
    public final int degree() {
        return ((int[]) this.secondary).length - 1;
    }
    /**
     * Kind 24 returns its value only on the thread captured by the Object constructor and throws
     * anywhere else; every other kind returns primary without a check.
     */
    public final Object getValue() {
        switch (this.kind) {
            default:
                return this.primary;
            case 24:
                if (this.secondary == Thread.currentThread()) {
                    return this.primary;
                } else {
                    throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
                }
        }
    }
    /**
     * Converts primary to the requested boxed type: Integer to Long; a String parsed to Long,
     * Integer, Double or Decimal128; Integer, Long and Double to Decimal128. Any other pairing is
     * a plain cast, so a Long requested as Integer fails the cast. Every failure, including a
     * NumberFormatException while parsing, is wrapped in a JsonParseException that names the value
     * and the type.
     */
    public final Object convertTo(Class returnType) {
        try {
            if (Long.class == returnType) {
                if (this.primary instanceof Integer) {
                    return returnType.cast(((Integer) this.primary).longValue());
                } else if (this.primary instanceof String) {
                    return returnType.cast(Long.valueOf((String) this.primary));
                }
            } else if (Integer.class == returnType) {
                if (this.primary instanceof String) {
                    return returnType.cast(Integer.valueOf((String) this.primary));
                }
            } else if (Double.class == returnType) {
                if (this.primary instanceof String) {
                    return returnType.cast(Double.valueOf((String) this.primary));
                }
            } else if (Decimal128.class == returnType) {
                if (this.primary instanceof Integer) {
                    return returnType.cast(new Decimal128(((Integer) this.primary).intValue()));
                } else if (this.primary instanceof Long) {
                    return returnType.cast(new Decimal128(((Long) this.primary).longValue()));
                } else if (this.primary instanceof Double) {
                    return returnType.cast(new BsonDouble((Double) this.primary).decimal128Value());
                } else if (this.primary instanceof String) {
                    return returnType.cast(Decimal128.parse((String) this.primary));
                }
            }
            return returnType.cast(this.primary);
        } catch (Exception e) {
            throw new JsonParseException(String.format("Exception converting value '%s' to type %s",
                    this.primary, returnType.getName()), e);
        }
    }
    /**
     * Maps an image row to a slot in the box array, which starts at the region's minY; with minY
     * 40, row 43 lands in slot 3.
     */
    public final int toLocalIndex(int row) {
        return row - ((ScanRegion) this.primary).minY;
    }
    /**
     * When the token is cancelled, passes the listener key in secondary with true to the location
     * client in primary, using a new completion source that nothing keeps; a RemoteException is
     * dropped.
     */
    @Override
    public final void onCanceled() {
        try {
            ((zzdz) this.primary).zzw((ListenerHolder.ListenerKey) this.secondary, true, new TaskCompletionSource<>());
        } catch (RemoteException unused) {
        }
    }
    /**
     * Checking only the leading entry is enough, because the constructor reduces an all-zero array
     * to [0] and otherwise leaves a non-zero first entry.
     */
    public final boolean isZero() {
        return ((int[]) this.secondary)[0] == 0;
    }
    /**
     * Resolves a discriminator to a Class by trying the cache in primary, then the name as a fully
     * qualified class, then the name joined with each package in secondary in the set's iteration
     * order, keeping the first hit. Found classes are cached; a miss throws
     * CodecConfigurationException and is not cached, so later calls search again.
     */
    public final Class lookupClass(String clsName) {
        Map cachedClassMap = (Map) this.primary;
        if (cachedClassMap.containsKey(clsName)) {
            return (Class) cachedClassMap.get(clsName);
        } else {
            Class cls = null;
            try {
                cls = Class.forName(clsName);
            } catch (ClassNotFoundException e) {
            }
            if (cls == null) {
                Iterator it = ((Set) this.secondary).iterator();
                while (it.hasNext()) {
                    String packageName = (String) it.next();
                    String fullClassName = ToStringHelper.join(packageName, ".", clsName);
                    try {
                        cls = Class.forName(fullClassName);
                    } catch (ClassNotFoundException e) {
                        cls = null;
                    }
                    if (cls != null) {
                        break;
                    }
                }
            }
            if (cls == null) {
                throw new CodecConfigurationException(ToStringHelper.concat("A class could not be found for the discriminator: '", clsName, "'."));
            } else {
                cachedClassMap.put(clsName, cls);
                return cls;
            }
        }
    }
    /**
     * Multiplies every coefficient by scalar through the field; 0 returns the field's shared zero
     * polynomial and 1 returns this holder itself, with no copy.
     */
    public final MultiTypeHolder scale(int scalar) {
        ModulusGF field = (ModulusGF) this.primary;
        if (scalar == 0) {
            return field.zero;
        } else if (scalar == 1) {
            return this;
        } else {
            int scaled[] = new int[((int[]) this.secondary).length];
            for (int i = 0; i < scaled.length; i++) {
                scaled[i] = field.multiply(((int[]) this.secondary)[i], scalar);
            }
            return new MultiTypeHolder(field, scaled);
        }
    }
    /**
     * Schoolbook product: coefficient i of this times coefficient j of the other is added into
     * slot i+j and reduced after each step, giving length m+n-1. With modulus 7, [1, 2] times [1,
     * 3] fills 1, then 3+2=5, then 6, giving [1, 5, 6]. A zero operand on either side
     * short-circuits to the field's zero.
     */
    public final MultiTypeHolder multiply(MultiTypeHolder multiTypeHolder) {
        ModulusGF this_field = (ModulusGF) this.primary;
        if (!this_field.equals((ModulusGF) multiTypeHolder.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero() || multiTypeHolder.isZero()) {
            return this_field.zero;
        } else {
            int thisCoefficients[] = (int[]) this.secondary;
            int thisLen = thisCoefficients.length;
            int multiTypeHolderCoefficients[] = (int[]) multiTypeHolder.secondary;
            int multiTypeHolderLen = multiTypeHolderCoefficients.length;
            int product[] = new int[thisLen + multiTypeHolderLen - 1];
            for (int i = 0; i < thisLen; i++) {
                int thisCoeff = thisCoefficients[i];
                for (int j = 0; j < multiTypeHolderLen; j++) {
                    product[i + j] = (this_field.multiply(thisCoeff, multiTypeHolderCoefficients[j])
                            + product[i + j]) % this_field.modulus;
                }
            }
            return new MultiTypeHolder(this_field, product);
        }
    }
    /**
     * Additive inverse in the field: m minus c, reduced mod m so that 0 stays 0 instead of
     * becoming m; with modulus 7, [3, 0] becomes [4, 0].
     */
    public final MultiTypeHolder negate() {
        int coefficients[] = (int[]) this.secondary;
        int coefficientCount = coefficients.length;
        int negated[] = new int[coefficientCount];
        for (int i = 0; i < coefficientCount; i++) {
            negated[i] = (((ModulusGF) this.primary).modulus - coefficients[i]) % ((ModulusGF) this.primary).modulus;
        }
        return new MultiTypeHolder((ModulusGF) this.primary, negated);
    }
    /**
     * Kind 9 takes app settings: with null it logs a warning and finishes with a null result.
     * Otherwise it calls the static b with the object reached through the TaskAction in secondary,
     * calls sendReports on that object's m with the executor in primary, and completes its r with
     * null. Any other kind reads the input as a Boolean and returns the Task from submitting a new
     * kind-2 TaskAction with this holder and the flag to the e of the object in secondary.
     */
    @Override
    public final Task then(Object settings) {
        switch (this.kind) {
            case 9:
                // Missing settings still resolve the returned Task, so the continuation chain
                // completes instead of failing.
                if (((Settings) settings) == null) {
                    Logger.getLogger().w("Received null app settings at app startup. Cannot send cached reports");
                    return Tasks.forResult(null);
                } else {
                    TaskAction action = (TaskAction) this.secondary;
                    com.google.firebase.crashlytics.internal.common.c_2.b((c_2) ((MultiTypeHolder) action.target).secondary);
                    ((c_2) ((MultiTypeHolder) action.target).secondary).m.sendReports((Executor) this.primary);
                    ((c_2) ((MultiTypeHolder) action.target).secondary).r.trySetResult(null);
                    return Tasks.forResult(null);
                }
            default:
                Boolean flag = (Boolean) settings;
                return ((c_2) this.secondary).e.submitTask(new TaskAction(this, flag, 2));
        }
    }
    /**
     * Kind 17 prints one line per box slot with its index and the box's f and e values, or blanks
     * for an empty slot. Kind 18 renders the polynomial, so [2, 0, 1, 5] prints as 2x^3 + x + 5.
     * Other kinds fall back to Object.toString.
     */
    @Override
    public String toString() {
        String dataMatrixString;
        switch (this.kind) {
            case 17:
                java.util.Formatter formatter = new java.util.Formatter();
                int count = 0;
                for (B0_2 entry : (B0_2[]) this.secondary) {
                    if (entry == null) {
                        formatter.format("%3d:    |   %n", Integer.valueOf(count));
                        count++;
                    } else {
                        formatter.format("%3d: %3d|%3d%n", Integer.valueOf(count), Integer.valueOf(entry.f), Integer.valueOf(entry.e));
                        count++;
                    }
                }
                dataMatrixString = formatter.toString();
                formatter.close();
                return dataMatrixString;
            case 18:
                StringBuilder result = new StringBuilder(this.degree() * 8);
                for (int degree = this.degree(); degree >= 0; degree--) {
                    int coefficient = this.getCoefficient(degree);
                    if (coefficient != 0) {
                        // A negative coefficient is shown as " - " plus its magnitude, and " + "
                        // is added only once some term has already been written.
                        if (coefficient < 0) {
                            result.append(" - ");
                            coefficient = -coefficient;
                        } else if (result.length() > 0) {
                            result.append(" + ");
                        }
                        // Unit coefficients are left out except on the constant term, so 1x prints
                        // as x but a constant 1 still prints.
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(degree);
                            }
                        }
                    }
                }
                return result.toString();
            default:
                return super.toString();
        }
    }
    /**
     * Releases the lock from createProcessLock and then closes its channel; an IOException is only
     * logged, so the caller gets no failure signal.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
    /**
     * Calls remove on the k of the installations object with the listener in primary while holding
     * that object's monitor, so other code that synchronizes on the same instance cannot
     * interleave.
     */
    @Override
    public final void unregister() {
        synchronized ((FirebaseInstallations) this.secondary) {
            ((FirebaseInstallations) this.secondary).k.remove((FidListener) this.primary);
        }
    }
    /**
     * Subtracts by adding the negation: with modulus 7, [5] − [3] becomes [5] + [4] = [2]. A zero
     * subtrahend returns this holder unchanged.
     */
    public final MultiTypeHolder subtract(MultiTypeHolder multiTypeHolder) {
        if (!((ModulusGF) this.primary).equals((ModulusGF) multiTypeHolder.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (multiTypeHolder.isZero()) {
            return this;
        } else {
            return addPoly(multiTypeHolder.negate());
        }
    }
    /**
     * Returns the ListenerHolder placed in primary by the two-argument listener constructor.
     */
    @Override
    public final ListenerHolder zza() {
        return (ListenerHolder) this.primary;
    }
    /**
     * Replacing the holder is not supported and always throws.
     */
    @Override
    public final void zzb(ListenerHolder holder) {
        throw new IllegalStateException();
    }
    /**
     * Completes the source in secondary with null; trySetResult does nothing if the source is
     * already complete.
     */
    @Override
    public final void zzc() {
        ((TaskCompletionSource) this.secondary).trySetResult(null);
    }

    /**
     * Kind 3 puts the listener holder in primary and the completion source in secondary, for zza
     * and zzc.
     */
    public MultiTypeHolder(ListenerHolder primary, TaskCompletionSource secondary) {
        this.kind = 3;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * General form in which the caller chooses the kind and both payload types.
     */
    public MultiTypeHolder(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * Takes secondary first, so the argument order decides which field each payload lands in.
     */
    public MultiTypeHolder(Object secondary, Object primary, int kind, int s) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
    public MultiTypeHolder(String className) {
        this.kind = 25;
        this.primary = className;
        this.secondary = null;
    }
    /**
     * Kind 25 holding a class name in primary and a list of generic names in secondary.
     */
    public MultiTypeHolder(String cls_name, List generic_names) {
        this.kind = 25;
        this.primary = cls_name;
        this.secondary = generic_names;
    }
    /**
     * Kind 24 captures the creating thread so that getValue can refuse reads from any other
     * thread.
     */
    public MultiTypeHolder(Object value) {
        this.kind = 24;
        this.primary = value;
        this.secondary = Thread.currentThread();
    }
    /**
     * Ignores the finished task and returns whatever the Callable in primary produces; its
     * exceptions propagate and fail the continuation's Task.
     */
    @Override
    public final Object then(Task task) throws Exception {
        return ((Callable) this.primary).call();
    }
    /**
     * Kind 6 range rejects min above max through checkArgument with an IllegalArgumentException;
     * equal bounds are allowed.
     */
    public MultiTypeHolder(RangeBound min, RangeBound max) {
        this.kind = 6;
        Preconditions.checkArgument(min.value <= max.value);
        this.primary = min;
        this.secondary = max;
    }
    /**
     * Kind 18 polynomial with the field in primary. An empty array throws, and leading zeros are
     * dropped, so [0, 0, 3, 1] becomes [3, 1] and [0, 0] becomes [0]. An array with no leading
     * zero is stored without a copy, so later changes by the caller show through.
     */
    public MultiTypeHolder(ModulusGF poly, int[] coefficientParam) {
        int firstNonZero;
        this.kind = 18;
        if (coefficientParam.length == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = poly;
        int coefficientsLength = coefficientParam.length;
        // Strip leading zero coefficients, keeping a single zero for the zero polynomial
        if (coefficientsLength > 1 && coefficientParam[0] == 0) {
            firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficientParam[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.secondary = new int[]{0};
            } else {
                this.secondary = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficientParam, firstNonZero, this.secondary, 0, ((int[]) this.secondary).length);
            }
        } else {
            this.secondary = coefficientParam;
        }
    }
    /**
     * Kind 17 row table: copies the region's image and four corners into a new ScanRegion,
     * recomputes its extents, then allocates one empty slot per row from minY to maxY inclusive,
     * so rows 40 to 59 give 20 slots.
     */
    public MultiTypeHolder(ScanRegion region) {
        this.kind = 17;
        ScanRegion copy = new ScanRegion();
        copy.image = region.image;
        copy.topLeft = region.topLeft;
        copy.bottomLeft = region.bottomLeft;
        copy.topRight = region.topRight;
        copy.bottomRight = region.bottomRight;
        copy.computeExtents();
        this.primary = copy;
        this.secondary = new B0_2[(region.maxY - region.minY) + 1];
    }
    /**
     * Kind 26 class cache: fills a ConcurrentHashMap that maps each model's discriminator to its
     * type, and keeps the package set for lookupClass to fall back on.
     */
    public MultiTypeHolder(HashMap bsonKind, HashSet packages) {
        this.kind = 26;
        this.primary = new ConcurrentHashMap();
        Iterator iterator = bsonKind.values().iterator();
        while (iterator.hasNext()) {
            ClassModel model = (ClassModel) iterator.next();
            // Models without a discriminator are skipped; a ConcurrentHashMap cannot hold a null
            // key.
            if (model.getDiscriminator() != null) {
                ((Map) this.primary).put(model.getDiscriminator(), model.getType());
            }
        }
        this.secondary = packages;
    }
}
