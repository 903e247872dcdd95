/*
 * Bundles many unrelated helpers into one class. Each instance stores a kind code and two untyped
 * slots, primary and secondary, and most instance methods cast those slots to the types they
 * expect, so a method only works on an instance built with matching contents. The larger pieces
 * are a grouped linked map (putEntry, pollEntry, removeLast) that keeps a sentinel-headed circular
 * list alongside a key-to-entry HashMap, and a Reed–Solomon codeword encoder that caches generator
 * polynomials between calls. Around them sit the static message-intent binding helpers, a
 * loader-state dump, a constraint-set XML reader, camera session callback forwarding and small
 * listener adapters.
 */
package unnamed;
import com.google.android.gms.tasks.Task;
import app.livedata.LoaderViewModel;
import app.cart.ResultListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Choreographer;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.camera2.compat.quirk.DngCreatorSizeMismatchQuirk;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Instances are told apart only by kind. equals, hashCode, toString and get branch on it, and the
 * other methods assume the slots hold whatever the matching constructor stored.
 */
public final class ActivityResultHelper implements ResultListener, SpanHandler, SearchQueryListener, Provider3, ResultCallback4 {
    /**
     * Shared binder, created on first use by bindToService. It is read and written only while
     * holding lock, so concurrent callers end up with the same binder.
     */
    public static ServiceBinder instance;
    public static final Object lock = new Object();
    /**
     * Set once by every constructor. Kind 24 makes the object act as a string pair, 18 as a
     * grouped linked map, 21 as a loader manager description and 25 as a name=value list in
     * equals, hashCode and toString.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on the constructor used. Methods cast it without
     * checking, so calling a method on an instance of the wrong kind fails with
     * ClassCastException.
     */
    public Object primary;
    public Object secondary;

    /**
     * Builds the variants whose contents follow from the kind alone. Any kind not listed stores
     * the calling thread's Choreographer and Looper.
     */
    public ActivityResultHelper(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                this.primary = new CameraSession();
                this.secondary = ValueFactory.ofObject(EmptyList.INSTANCE);
                return;
            case 13:
                // The LinkedBlockingQueue is unbounded, so once the 10 core threads are busy,
                // extra tasks wait in the queue rather than growing the pool toward 100. Allowing
                // core timeout lets idle threads exit after 60 seconds, so the pool can shrink to
                // nothing.
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                NamedThreadFactory3 taskThreadFactory = new NamedThreadFactory3("Location-Task", 0);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(10, 100, 60L, timeUnit, linkedBlockingQueue, taskThreadFactory);
                this.primary = threadPoolExecutor;
                threadPoolExecutor.allowCoreThreadTimeOut(true);
                NamedThreadFactory3 delayThreadFactory = new NamedThreadFactory3("Loc-Task-Delay", 0);
                // Companion executor for delayed work, also with 10 core threads that end after 60
                // idle seconds.
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(10, delayThreadFactory);
                this.secondary = scheduledThreadPoolExecutor;
                scheduledThreadPoolExecutor.setKeepAliveTime(60L, timeUnit);
                scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
                return;
            case 18:
                // Sentinel head of the circular entry list used by pollEntry, putEntry, removeLast
                // and toString; the HashMap maps each key to its entry.
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap();
                return;
            default:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
        }
    }

    /**
     * Delivers an intent through the shared ServiceBinder. In wakeful mode the caller gets an
     * immediate task holding -1 while the bind proceeds. Otherwise the caller gets the bind's own
     * task, mapped through ResultMapper on success and ErrorMapper on failure.
     */
    public static Task bindToService(Context context, Intent intent, boolean wakeful) {
        // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        ServiceBinder serviceBinder;
        // The check and the creation sit under one lock, so two first callers cannot each create a
        // binder.
        synchronized (lock) {
            serviceBinder = instance;
            if (serviceBinder == null) {
                serviceBinder = new ServiceBinder(context);
                instance = serviceBinder;
            }
        }
        if (wakeful) {
            // The wake-lock path runs only when this check passes. Otherwise the intent is bound
            // without being marked and without holding a lock.
            if (DrugstoreSortFilterBinding.getInstance().isEnabled(context)) {
                Object obj = WakeLockHolder.lock;
                synchronized (obj) {
                    WakeLockHolder.acquire(context);
                    // The extra marks an intent that already holds the wake lock. It is read
                    // before it is set, so an intent passed in a second time does not take the
                    // one-minute lock again.
                    boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!booleanExtra) {
                        WakeLockHolder.wakeLock.acquire(TimeUnit.MINUTES.toMillis(1));
                    }
                    // The completion listener receives the same intent, which now carries the
                    // marker extra set above.
                    serviceBinder.bind(intent).addOnCompleteListener(new ProxyHandler(9, intent));
                }
            } else {
                serviceBinder.bind(intent);
            }
            return TaskUtils.forResult(-1);
        }
        return serviceBinder.bind(intent).transform(new ResultMapper(1), new ErrorMapper(29));
    }

    /**
     * Runs the task on a fresh thread named like the caller's thread. If the thread cannot be
     * created or started, the failure is logged instead of thrown, and the task does not run.
     */
    public static void runInNewThread(FutureTask futureTask) {
        try {
            Thread thread = new Thread(futureTask);
            thread.setName(Thread.currentThread().getName());
            thread.start();
        } catch (Throwable unused) {
            LogUtil.e("ExecutorUtil", "ExecutorUtil futureTask error");
        }
    }

    /**
     * Writes every given string as a double-quoted, escaped literal and stores the encoded bytes
     * together with a copy of the strings. An IOException is reported and yields null.
     */
    public static ActivityResultHelper quoteAll(String... strArr) {
        try {
            if (false) {
                throw (IOException) null;
            }
            ByteString[] byteStringArr = new ByteString[strArr.length];
            Buffer2 buffer = new Buffer2();
            for (int i = 0; i < strArr.length; i++) {
                String str = strArr[i];
                String[] replacements = EscapeTable.REPLACEMENTS;
                // 34 is the double quote character, which opens the literal.
                buffer.writeChar(34);
                int length = str.length();
                int start = 0;
                for (int index = 0; index < length; index++) {
                    char charAt = str.charAt(index);
                    String replacement = charAt < 128 ? replacements[charAt] : charAt == 8232 ? "\\u2028" : charAt == 8233 ? "\\u2029" : null;
                    if (replacement != null) {
                        if (start < index) {
                            buffer.writeRange(start, index, str);
                        }
                        buffer.writeRaw(replacement);
                        start = index + 1;
                    }
                }
                // Copies the tail after the last escaped character, or the whole string when
                // nothing needed escaping.
                if (start < length) {
                    buffer.writeRange(start, length, str);
                }
                buffer.writeChar(34);
                // Reads one byte off the front, the opening quote written above, then reads every
                // remaining byte. This empties the buffer, so the next string starts clean.
                buffer.readByte();
                byteStringArr[i] = buffer.readByteString(buffer.size);
            }
            // The result is a kind-20 instance holding a clone of the array, so later changes to
            // the caller's array do not reach it.
            return new ActivityResultHelper((String[]) strArr.clone(), 20, ByteStringUtil.combine(byteStringArr));
        } catch (IOException e) {
            Assert.reportFailure(e);
            return null;
        }
    }

    /**
     * Treats the result as a URL and enqueues a POST to it through the HttpClient held in primary.
     * Success is routed to the stored ResponseCallback, and errors go to a handler bound to that
     * same client.
     */
    @Override
    public void onResult(Object obj) {
        String str = (String) obj;
        ClientHolder clientHolder = (ClientHolder) this.primary;
        ResponseCallback responseCallback = (ResponseCallback) this.secondary;
        HttpClient httpClient = (HttpClient) clientHolder;
        DrugstoreSortFilterBinding requestData = new DrugstoreSortFilterBinding();
        requestData.method = "POST";
        requestData.url = str;
        RequestCall newRequest = httpClient.newRequest(requestData);
        newRequest.setListener("success", new SuccessHandler(1, responseCallback));
        newRequest.setListener("error", new ErrorHandler(httpClient, 2));
        newRequest.enqueue();
    }

    /**
     * Returns the wrapper built by applySpan, or null when no span has been applied yet.
     */
    @Override
    public Object getSpannable() {
        return (SpannableWrapper) this.primary;
    }

    /**
     * Returns true in every case. When flag bit 4 is set, the range is left unmarked. Otherwise an
     * EmojiSpan is set from i to i2 with flags 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
     * text inserted at either edge is not covered.
     */
    @Override
    public boolean applySpan(CharSequence charSequence, int i, int i2, SpanOptions spanOptions) {
        if ((spanOptions.flags & 4) > 0) {
            return true;
        }
        // The wrapper is created lazily on the first span, copying the text into a SpannableString
        // if it is not already Spannable. Later calls keep adding spans to that same wrapper and
        // ignore the charSequence they are given.
        if (((SpannableWrapper) this.primary) == null) {
            if (!(charSequence instanceof Spannable)) {
                charSequence = new SpannableString(charSequence);
            }
            this.primary = new SpannableWrapper((Spannable) charSequence);
        }
        ((ComponentFactory3) this.secondary).getClass();
        ((SpannableWrapper) this.primary).setSpan(new EmojiSpan(spanOptions), i, i2, 33);
        return true;
    }

    /**
     * Appends one "name=value" entry, using a builder sized exactly for it. For example,
     * addParameter(5, "id") stores "id=5" and a null value gives "id=null". toString for kind 25
     * later joins these entries.
     */
    public void addParameter(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str.length() + 1 + String.valueOf(obj).length());
        sb.append(str);
        sb.append("=");
        sb.append(obj);
        ((ArrayList) this.primary).add(sb.toString());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // For kind 24, another object is equal only if it is a Pair2 whose first matches secondary
        // and whose second matches primary, each compared null-safely. Every other kind falls back
        // to identity.
        switch (this.kind) {
            case 24:
                if (!(obj instanceof Pair2)) {
                    return false;
                }
                Pair2 pair2 = (Pair2) obj;
                Object otherFirst = pair2.first;
                String first = (String) this.secondary;
                if (!(otherFirst == first || (otherFirst != null && otherFirst.equals(first)))) {
                    return false;
                }
                Object otherSecond = pair2.second;
                String second = (String) this.primary;
                return otherSecond == second || (otherSecond != null && otherSecond.equals(second));
            default:
                return super.equals(obj);
        }
    }

    /**
     * Counts one more holder unless the blocked flag in secondary is set. Synchronizing on this
     * keeps the check and the increment atomic with respect to unblock.
     */
    public boolean acquire() {
        synchronized (this) {
            if (((AtomicBoolean) this.secondary).get()) {
                return false;
            }
            ((AtomicInteger) this.primary).incrementAndGet();
            return true;
        }
    }

    /**
     * Prints every registered loader with its key, loader flags, callbacks and last data,
     * indenting the details under the given prefix. Nothing is printed when there are no loaders.
     */
    public void dumpLoaders(String str, PrintWriter printWriter) {
        LoaderViewModel loaderViewModel = (LoaderViewModel) this.secondary;
        if (loaderViewModel.loaders.size > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            String indent = str.concat("    ");
            for (int i = 0; i < loaderViewModel.loaders.size; i++) {
                LoaderInfo loaderInfo = (LoaderInfo) loaderViewModel.loaders.valueAt(i);
                printWriter.print(str);
                printWriter.print("  #");
                SparseIndexArray sparseIndexArray = loaderViewModel.loaders;
                // keys is read directly, so the index is checked against size first, and an
                // out-of-range index throws.
                if (i < sparseIndexArray.size && i >= 0) {
                    printWriter.print(sparseIndexArray.keys[i]);
                    printWriter.print(": ");
                    printWriter.println(loaderInfo.toString());
                    printWriter.print(indent);
                    printWriter.print("mId=");
                    printWriter.print(0);
                    printWriter.print(" mArgs=");
                    printWriter.println((Object) null);
                    printWriter.print(indent);
                    printWriter.print("mLoader=");
                    printWriter.println(loaderInfo.loader);
                    Loader loader = loaderInfo.loader;
                    String loaderIndent = indent.concat("  ");
                    Objects.requireNonNull(loader);
                    printWriter.print(loaderIndent);
                    printWriter.print("mId=");
                    printWriter.print(0);
                    printWriter.print(" mListener=");
                    printWriter.println(loader.listener);
                    // Flag lines are printed only when at least one flag in the pair is set, which
                    // keeps the dump short for idle loaders.
                    if (loader.started || loader.contentChanged) {
                        printWriter.print(loaderIndent);
                        printWriter.print("mStarted=");
                        printWriter.print(loader.started);
                        printWriter.print(" mContentChanged=");
                        printWriter.print(loader.contentChanged);
                        printWriter.print(" mProcessingChange=");
                        printWriter.println(false);
                    }
                    if (loader.abandoned || loader.reset) {
                        printWriter.print(loaderIndent);
                        printWriter.print("mAbandoned=");
                        printWriter.print(loader.abandoned);
                        printWriter.print(" mReset=");
                        printWriter.println(loader.reset);
                    }
                    if (loader.task != null) {
                        printWriter.print(loaderIndent);
                        printWriter.print("mTask=");
                        printWriter.print(loader.task);
                        printWriter.print(" waiting=");
                        Objects.requireNonNull(loader.task);
                        printWriter.println(false);
                    }
                    if (loader.cancellingTask != null) {
                        printWriter.print(loaderIndent);
                        printWriter.print("mCancellingTask=");
                        printWriter.print(loader.cancellingTask);
                        printWriter.print(" waiting=");
                        Objects.requireNonNull(loader.cancellingTask);
                        printWriter.println(false);
                    }
                    // The callbacks block appears only for loaders that have callbacks and reports
                    // whether their result has been delivered.
                    if (loaderInfo.callbacks != null) {
                        printWriter.print(indent);
                        printWriter.print("mCallbacks=");
                        printWriter.println(loaderInfo.callbacks);
                        SignInResultCallback signInResultCallback = loaderInfo.callbacks;
                        String callbacksIndent = indent.concat("  ");
                        Objects.requireNonNull(signInResultCallback);
                        printWriter.print(callbacksIndent);
                        printWriter.print("mDeliveredData=");
                        printWriter.println(signInResultCallback.resultDelivered);
                    }
                    printWriter.print(indent);
                    printWriter.print("mData=");
                    Loader dataLoader = loaderInfo.loader;
                    Object lastData = loaderInfo.getLastData();
                    Objects.requireNonNull(dataLoader);
                    // Data is shown as its class's simple name plus that class's identity hash in
                    // hex, for example String{1b6d3586}, never its contents. Null data prints as
                    // null.
                    StringBuilder sb = new StringBuilder(64);
                    if (lastData == null) {
                        sb.append("null");
                    } else {
                        Class<?> cls = lastData.getClass();
                        sb.append(cls.getSimpleName());
                        sb.append("{");
                        sb.append(Integer.toHexString(System.identityHashCode(cls)));
                        sb.append("}");
                    }
                    printWriter.println(sb.toString());
                    printWriter.print(indent);
                    printWriter.print("mStarted=");
                    // started is a count, so any positive value prints true.
                    printWriter.println(loaderInfo.started > 0);
                } else {
                    throw new ArrayIndexOutOfBoundsException();
                }
            }
        }
    }

    @Override
    public Object get() {
        // Kind 23 builds a Scheduler2 from the context of the stored listener and the value its
        // handler supplies. Any other kind builds a Provider2 from fresh factories, the default
        // config, the event store taken from primary and the secondary provider passed unresolved.
        switch (kind) {
            case 23:
                return new Scheduler2((Context) ((ClickListener) this.primary).context, (ChatMainBinding) ((DelegatingHandler) this.secondary).get());
            default:
                return new Provider2(new ComponentFactory3(22), new FactoryHolder2(20), EventStoreConfig.DEFAULT, (EventStore) ((Provider3) this.primary).get(), (Provider3) this.secondary);
        }
    }

    /**
     * Computes Reed–Solomon error-correction codewords in place. The first toEncode.length -
     * ecBytes entries are data, and the last ecBytes entries are overwritten with the remainder of
     * the data polynomial, shifted by ecBytes, divided by the degree-ecBytes generator. Zero
     * ecBytes or no data entries reports a failure and returns.
     */
    public void correctErrors(int[] toEncode, int ecBytes) {
        GenericGf genericGf = (GenericGf) this.primary;
        if (ecBytes != 0) {
            // For example, length 10 with ecBytes 4 leaves 6 data entries at indexes 0 to 5, and
            // the codewords go to indexes 6 to 9.
            int dataBytes = toEncode.length - ecBytes;
            if (dataBytes > 0) {
                ArrayList arrayList = (ArrayList) this.secondary;
                // The cache in secondary holds generator polynomials indexed by degree, seeded by
                // the constructor with the constant 1. Index ecBytes must exist before it is read.
                if (ecBytes >= arrayList.size()) {
                    // extend the cached generator polynomials up to the requested degree
                    GenericGfPoly lastGenerator = (GenericGfPoly) arrayList.get(arrayList.size() - 1);
                    for (int degree = arrayList.size(); degree <= ecBytes; degree++) {
                        int[] factor = new int[2];
                        factor[0] = 1;
                        // Each step multiplies the previous generator by (x +
                        // a^(degree-1+generatorBase)), with coefficients stored highest degree
                        // first. In a characteristic-2 field, minus and plus coincide.
                        factor[1] = genericGf.expTable[degree - 1 + genericGf.generatorBase];
                        if (factor[0] == 0) {
                            int firstNonZero = 1;
                            while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                                firstNonZero++;
                            }
                            if (firstNonZero == 2) {
                                factor = new int[]{0};
                            } else {
                                int[] trimmed = new int[(2 - firstNonZero)];
                                System.arraycopy(factor, firstNonZero, trimmed, 0, trimmed.length);
                                factor = trimmed;
                            }
                        }
                        GenericGf field = lastGenerator.field;
                        if (field.equals(genericGf)) {
                            if (!lastGenerator.isZero() && factor[0] != 0) {
                                int[] coefficients = lastGenerator.coefficients;
                                int generatorLength = coefficients.length;
                                int factorLength = factor.length;
                                int[] product = new int[((generatorLength + factorLength) - 1)];
                                // Schoolbook product. Each coefficient pair is multiplied in the
                                // field and XOR-accumulated, because field addition is XOR.
                                for (int j = 0; j < generatorLength; j++) {
                                    int coefficient = coefficients[j];
                                    for (int k = 0; k < factorLength; k++) {
                                        product[j + k] ^= field.multiply(coefficient, factor[k]);
                                    }
                                }
                                lastGenerator = new GenericGfPoly(field, product);
                            } else {
                                lastGenerator = field.zero;
                            }
                            arrayList.add(lastGenerator);
                        } else {
                            Assert.fail("GenericGFPolys do not have same GenericGF field");
                            return;
                        }
                    }
                }
                // Reads the cached generator for exactly ecBytes codewords.
                GenericGfPoly generator = (GenericGfPoly) arrayList.get(ecBytes);
                int[] data = new int[dataBytes];
                System.arraycopy(toEncode, 0, data, 0, dataBytes);
                if (dataBytes != 0) {
                    // Strips leading zero coefficients so the polynomial's degree is its true
                    // degree. All-zero data becomes the single coefficient 0.
                    if (dataBytes > 1 && data[0] == 0) {
                        int firstNonZero = 1;
                        while (firstNonZero < dataBytes && data[firstNonZero] == 0) {
                            firstNonZero++;
                        }
                        if (firstNonZero == dataBytes) {
                            data = new int[]{0};
                        } else {
                            int[] trimmed = new int[(dataBytes - firstNonZero)];
                            System.arraycopy(data, firstNonZero, trimmed, 0, trimmed.length);
                            data = trimmed;
                        }
                    }
                    // Trailing zero coefficients, ecBytes of them, multiply the data polynomial by
                    // x^ecBytes and make room for the remainder. Multiplying by 1 just copies each
                    // value.
                    if (ecBytes >= 0) {
                        int dataLength = data.length;
                        int[] shifted = new int[(ecBytes + dataLength)];
                        for (int j = 0; j < dataLength; j++) {
                            shifted[j] = genericGf.multiply(data[j], 1);
                        }
                        GenericGfPoly remainder = new GenericGfPoly(genericGf, shifted);
                        GenericGf generatorField = generator.field;
                        int[] generatorCoefficients = generator.coefficients;
                        if (!genericGf.equals(generatorField)) {
                            Assert.fail("GenericGFPolys do not have same GenericGF field");
                        } else if (!generator.isZero()) {
                            // Reads the generator's leading coefficient. Its field inverse is
                            // a^(size-1-log(leading)), taken from the exp and log tables.
                            int leading = generatorCoefficients[(generatorCoefficients.length - 1) - generator.getDegree()];
                            if (leading == 0) {
                                throw new ArithmeticException();
                            }
                            int inverse = genericGf.expTable[(genericGf.size - genericGf.logTable[leading]) - 1];
                            GenericGfPoly quotient = genericGf.zero;
                            // polynomial long division; the remainder holds the error correction codewords
                            while (remainder.getDegree() >= generator.getDegree() && !remainder.isZero()) {
                                // Each pass cancels the remainder's leading term by subtracting
                                // the generator scaled by scale and shifted up by
                                // degreeDifference. The quotient gains the matching monomial,
                                // although only the remainder is used afterwards.
                                int degreeDifference = remainder.getDegree() - generator.getDegree();
                                int remainderDegree = remainder.getDegree();
                                int[] remainderCoefficients = remainder.coefficients;
                                int scale = genericGf.multiply(remainderCoefficients[(remainderCoefficients.length - 1) - remainderDegree], inverse);
                                GenericGf multiplierField = generator.field;
                                if (degreeDifference >= 0) {
                                    GenericGfPoly term;
                                    if (scale == 0) {
                                        term = multiplierField.zero;
                                    } else {
                                        int generatorLength = generatorCoefficients.length;
                                        // The array is longer than the generator by
                                        // degreeDifference, and the extra trailing zeros shift the
                                        // scaled generator up by that many degrees.
                                        int[] scaled = new int[(degreeDifference + generatorLength)];
                                        for (int j = 0; j < generatorLength; j++) {
                                            scaled[j] = multiplierField.multiply(generatorCoefficients[j], scale);
                                        }
                                        term = new GenericGfPoly(multiplierField, scaled);
                                    }
                                    if (degreeDifference >= 0) {
                                        GenericGfPoly monomial;
                                        if (scale == 0) {
                                            monomial = genericGf.zero;
                                        } else {
                                            int[] monomialCoefficients = new int[degreeDifference + 1];
                                            monomialCoefficients[0] = scale;
                                            monomial = new GenericGfPoly(genericGf, monomialCoefficients);
                                        }
                                        quotient = quotient.addOrSubtract(monomial);
                                        remainder = remainder.addOrSubtract(term);
                                    } else {
                                        ArgumentErrors.raise();
                                        return;
                                    }
                                } else {
                                    ArgumentErrors.raise();
                                    return;
                                }
                            }
                            // Index 1 of the pair is the remainder, whose coefficients are the
                            // codewords.
                            int[] ecCoefficients = new GenericGfPoly[]{quotient, remainder}[1].coefficients;
                            // A remainder shorter than ecBytes is padded with leading zeros. For
                            // example, ecBytes 4 with a 3-coefficient remainder writes one 0 and
                            // then the three values.
                            int padding = ecBytes - ecCoefficients.length;
                            for (int j = 0; j < padding; j++) {
                                toEncode[dataBytes + j] = 0;
                            }
                            System.arraycopy(ecCoefficients, 0, toEncode, dataBytes + padding, ecCoefficients.length);
                            return;
                        } else {
                            Assert.fail("Divide by 0");
                            return;
                        }
                    } else {
                        ArgumentErrors.raise();
                        return;
                    }
                } else {
                    ArgumentErrors.raise();
                    return;
                }
            } else {
                Assert.fail("No data bytes provided");
                return;
            }
        } else {
            Assert.fail("No error correction bytes");
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For kind 24, the hash XORs the two strings' hashes, counting null as 0, so two null
        // strings hash to 0. Other kinds use the identity hash.
        switch (this.kind) {
            case 24:
                String first = (String) this.secondary;
                int secondHash = 0;
                int hashCode = first == null ? 0 : first.hashCode();
                String second = (String) this.primary;
                if (second != null) {
                    secondHash = second.hashCode();
                }
                return hashCode ^ secondHash;
            default:
                return super.hashCode();
        }
    }

    /**
     * Hands the runnable to the thread pool in primary. A rejection or any other throwable is
     * logged, and the runnable is not run.
     */
    public void execute2(Runnable runnable) {
        try {
            ((ThreadPoolExecutor) this.primary).execute(runnable);
        } catch (Throwable unused) {
            LogUtil.e("ExecutorUtil", "ExecutorUtil fatal error");
        }
    }

    @Override
    public void showRecipeProductsDialog() {
        ArrayList previousItems = RecipeProductsDialog.productItems;
        RecipeProductsDialog.productItems = (ArrayList) this.primary;
        new RecipeProductsDialog().show(((CartBookingFragment) this.secondary).getSession().getFragmentManager(), "Recipe Products Dialog");
    }

    /**
     * Finds the key's entry, creating and registering one if it is absent; for a key already
     * present, offer is called on the key that was passed in. The entry then moves to the tail,
     * just before the head sentinel. Its most recently added value is removed and returned, or
     * null when it holds none.
     */
    public Object pollEntry(Presenter presenter) {
        HashMap hashMap = (HashMap) this.secondary;
        LinkedEntry linkedEntry = (LinkedEntry) hashMap.get(presenter);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(presenter);
            hashMap.put(presenter, linkedEntry);
        } else {
            presenter.offer();
        }
        // unlink the entry and relink it right before the head
        LinkedEntry next = linkedEntry.next;
        next.prev = linkedEntry.prev;
        linkedEntry.prev.next = next;
        LinkedEntry head = (LinkedEntry) this.primary;
        linkedEntry.next = head;
        linkedEntry.prev = head.prev;
        linkedEntry.prev.next = linkedEntry;
        linkedEntry.next.prev = linkedEntry;
        int size = linkedEntry.values != null ? linkedEntry.values.size() : 0;
        if (size > 0) {
            return linkedEntry.values.remove(size - 1);
        }
        return null;
    }

    /**
     * Requires a non-null name, then reports the close to every state callback registered in
     * secondary, passing the session from primary.
     */
    public void notifyClosed(String str) {
        Objects.requireNonNull(str);
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackHolder) this.secondary).callbacks) {
            callback.onClosed((CameraSession) this.primary);
        }
    }

    /**
     * Same fan-out as notifyClosed, but reports a configuration failure to every registered
     * callback.
     */
    public void notifyConfigureFailed(String str) {
        Objects.requireNonNull(str);
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackHolder) this.secondary).callbacks) {
            callback.onConfigureFailed((CameraSession) this.primary);
        }
    }

    @Override
    public boolean onQueryTextChange(String str) {
        Objects.requireNonNull(str);
        ((CitySearchFragment) this.primary).searchCity(str, false);
        if (((ImageView) this.secondary) == null) {
            return true;
        }
        ((ImageView) this.secondary).setVisibility(0);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        Objects.requireNonNull(str);
        ((CitySearchFragment) this.primary).searchCity(str, true);
        return true;
    }

    /**
     * Same fan-out as notifyClosed, but reports successful configuration to every registered
     * callback.
     */
    public void notifyConfigured(String str) {
        Objects.requireNonNull(str);
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackHolder) this.secondary).callbacks) {
            callback.onConfigured((CameraSession) this.primary);
        }
    }

    /**
     * Result code 0 posts a task carrying the typeface, and any other code posts a task carrying
     * that code. Both are posted through the HandlerExecutor, so the callback runs wherever that
     * executor runs.
     */
    public void onFontResult(FontResult fontResult) {
        int i = fontResult.resultCode;
        if (i == 0) {
            ((HandlerExecutor) this.secondary).execute(new ResumeTask((ApiFactory) this.primary, 7, fontResult.typeface));
        } else {
            ((HandlerExecutor) this.secondary).execute(new FontResultTask((ApiFactory) this.primary, i, 1));
        }
    }

    /**
     * Reads one constraint set. The first id attribute supplies the key, then the parser walks
     * forward building constraint entries until the constraintset end tag or the end of the
     * document. The builder is stored under the key in secondary. Without an id attribute, nothing
     * is parsed or stored.
     */
    public void loadConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
        ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = xmlResourceParser.getAttributeName(i);
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // A reference such as @+id/main is resolved by the name after '/', here main, in
                // the app package's resources. A value without '/' keeps -1.
                if (attributeValue.contains("/")) {
                    identifier = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                if (identifier == -1) {
                    // The fallback parses everything after the first character as an int, so "@12"
                    // gives 12, and a non-numeric tail throws NumberFormatException. A
                    // one-character value only logs an error and keeps -1.
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = xmlResourceParser.getEventType();
                    ConstraintEntry constraintEntry = null;
                    parsing:
                    for (; eventType != 1; eventType = xmlResourceParser.next()) {
                        if (eventType == 0) {
                            xmlResourceParser.getName();
                        } else if (eventType == 2) {
                            // Constraint, ConstraintOverride, Guideline and Barrier start a new
                            // entry. Layout, Motion, PropertySet and Transform load into the
                            // current entry and throw when there is none. Only the two custom tags
                            // break out of the switch, into the custom attribute loader below.
                            switch (xmlResourceParser.getName()) {
                                case "Layout":
                                    if (constraintEntry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraintEntry.layout.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    continue;
                                case "Motion":
                                    if (constraintEntry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraintEntry.motion.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    continue;
                                case "ConstraintOverride":
                                    constraintEntry = ConstraintSetBuilder.createEntry(context, Xml.asAttributeSet(xmlResourceParser), true);
                                    continue;
                                case "PropertySet":
                                    if (constraintEntry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraintEntry.propertySet.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    continue;
                                case "Transform":
                                    if (constraintEntry == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraintEntry.transform.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    continue;
                                case "Guideline":
                                    constraintEntry = ConstraintSetBuilder.createEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    // Guideline and Barrier entries are marked on creation, so
                                    // later layout loading sees them as special kinds.
                                    constraintEntry.layout.isGuideline = true;
                                    continue;
                                case "CustomMethod":
                                    break;
                                case "Barrier":
                                    constraintEntry = ConstraintSetBuilder.createEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraintEntry.layout.barrierDirection = 1;
                                    continue;
                                case "CustomAttribute":
                                    break;
                                case "Constraint":
                                    constraintEntry = ConstraintSetBuilder.createEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    continue;
                                default:
                                    continue;
                            }
                            if (constraintEntry == null) {
                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                            }
                            CustomAttributeLoader.loadCustom(context, xmlResourceParser, constraintEntry.custom);
                        } else if (eventType == 3) {
                            // End tags are matched case-insensitively. Closing a guideline,
                            // constraint or constraint override stores the current entry under its
                            // view id and clears it, while closing constraintset ends the walk.
                            switch (xmlResourceParser.getName().toLowerCase(Locale.ROOT)) {
                                case "guideline":
                                    break;
                                case "constraint":
                                    break;
                                case "constraintoverride":
                                    break;
                                case "constraintset":
                                    break parsing;
                                default:
                                    continue;
                            }
                            constraintSetBuilder.constraints.put(constraintEntry.viewId, constraintEntry);
                            constraintEntry = null;
                        }
                    }
                } catch (XmlPullParserException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e2) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e2);
                }
                ((SparseArray) this.secondary).put(identifier, constraintSetBuilder);
                return;
            }
        }
    }

    /**
     * Replaces a base64 gcm.rawData64 extra with its decoded bytes under rawData, then delivers
     * the intent. Apps targeting API 26 or higher go through bindToService when the foreground bit
     * is clear. All others run ServiceCallable on the ResultMapper executor and pass its outcome
     * to ResponseHandler2.
     */
    public Task handleIntent(Intent intent) {
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            // Flag 0 is Base64.DEFAULT. Removing the encoded extra leaves only the decoded bytes
            // on the intent.
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        Context context = (Context) this.primary;
        ResultMapper resultMapper = (ResultMapper) this.secondary;
        boolean targetsApi26 = context.getApplicationInfo().targetSdkVersion >= 26;
        // 268435456 is bit 0x10000000 of the intent's flags.
        boolean foreground = (intent.getFlags() & 268435456) != 0;
        if (targetsApi26 && !foreground) {
            // foreground is false on this path, so the bind is never wakeful, and the mapped bind
            // result is returned.
            return bindToService(context, intent, foreground);
        }
        return TaskUtils.call(resultMapper, new ServiceCallable(context, 0, intent)).continueWith(resultMapper, new ResponseHandler2(1, context, intent, foreground));
    }

    /**
     * Adds a value to the key's entry. A new entry is linked right after the head sentinel, the
     * end that removeLast scans first. For a key already present, offer is called on the passed
     * key. The values under one key act as a stack: pollEntry and removeLast take the most
     * recently added one.
     */
    public void putEntry(Presenter presenter, Object obj) {
        LinkedEntry linkedEntry = (LinkedEntry) ((HashMap) this.secondary).get(presenter);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(presenter);
            LinkedEntry head = (LinkedEntry) this.primary;
            linkedEntry.next = linkedEntry;
            // Splices the new entry between the head and the old first entry; the assignments that
            // follow fix both neighbours' links.
            linkedEntry.next = head.next;
            linkedEntry.prev = head;
            head.next = linkedEntry;
            linkedEntry.next.prev = linkedEntry;
            ((HashMap) this.secondary).put(presenter, linkedEntry);
        } else {
            presenter.offer();
        }
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList<>();
        }
        linkedEntry.values.add(obj);
    }

    @Override // java.lang.Object
    public String toString() {
        int i = this.kind;
        int index = 0;
        switch (i) {
            case 18: {
                // Lists entries from the tail back toward the head as {key:count}, for example
                // GroupedLinkedMap( {a:2}, {b:0} ). index records that something was appended, so
                // the trailing ", " can be cut.
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.primary;
                // Walking prev from the head visits the most recently polled entries first.
                for (LinkedEntry entry = head.prev; !entry.equals((LinkedEntry) this.primary); entry = entry.prev) {
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    sb.append(entry.values != null ? entry.values.size() : 0);
                    sb.append("}, ");
                    index = 1;
                }
                if (index != 0) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            }
            case 21: {
                // Describes the loader manager by its own identity hash and the owner's class name
                // with that class's identity hash, never by instance contents.
                StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                Class<?> cls = ((LifecycleOwner) this.primary).getClass();
                sb.append(cls.getSimpleName());
                sb.append("{");
                sb.append(Integer.toHexString(System.identityHashCode(cls)));
                sb.append("}}");
                return sb.toString();
            }
            case 24:
                // The first string comes from secondary and the second from primary, matching
                // equals.
                return "Pair{" + ((String) this.secondary) + " " + ((String) this.primary) + "}";
            case 25: {
                // Joins the addParameter entries inside the secondary object's class name, for
                // example Foo{id=5, name=x}. An empty list gives Foo{}.
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                while (index < size) {
                    sb.append((String) arrayList.get(index));
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                    index++;
                }
                sb.append('}');
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Takes a value from the least recently polled entry that still has one, scanning from
     * head.next. Empty entries met on the way are unlinked, removed from the map and have offer
     * called on their key. Returns null once the scan reaches the head again.
     */
    public Object removeLast() {
        LinkedEntry head = (LinkedEntry) this.primary;
        for (LinkedEntry entry = head.next; !entry.equals(head); entry = entry.next) {
            Object key = entry.key;
            Object removed = null;
            int size = entry.values != null ? entry.values.size() : 0;
            if (size > 0) {
                removed = entry.values.remove(size - 1);
            }
            if (removed != null) {
                return removed;
            }
            // drop the empty entry and release its key
            LinkedEntry next = entry.next;
            next.prev = entry.prev;
            entry.prev.next = next;
            ((HashMap) this.secondary).remove(key);
            ((Presenter) key).offer();
        }
        return null;
    }

    /**
     * Gives back one count taken by acquire. Going below zero means unblock ran more often than
     * acquire succeeded; it throws and leaves the counter negative.
     */
    public void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            if (((AtomicInteger) this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Takes both slots as given. For kind 24, the pair's first string belongs in secondary and its
     * second in primary.
     */
    public ActivityResultHelper(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 25 starts with an empty entry list that addParameter fills. The given object's class
     * name heads the toString output.
     */
    public ActivityResultHelper(Object obj) {
        this.kind = 25;
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * The secondary value is looked up from ComponentLocator once, at construction.
     */
    public ActivityResultHelper(ProductCardContract productCardContract) {
        this.kind = 11;
        this.primary = productCardContract;
        this.secondary = (DngCreatorSizeMismatchQuirk) ComponentLocator.getInstance().get(DngCreatorSizeMismatchQuirk.class);
    }

    /**
     * Seeds the generator cache with the constant polynomial 1, the degree-0 generator that
     * correctErrors extends.
     */
    public ActivityResultHelper(GenericGf genericGf) {
        this.kind = 27;
        this.primary = genericGf;
        ArrayList arrayList = new ArrayList();
        this.secondary = arrayList;
        arrayList.add(new GenericGfPoly(genericGf, new int[]{1}));
    }

    /**
     * Keeps the button in primary and the edit text in secondary.
     */
    public ActivityResultHelper(LinearLayoutCompat linearLayoutCompat, Button button, EditText editText) {
        this.kind = 16;
        this.primary = button;
        this.secondary = editText;
    }

    /**
     * The counter starts at 0 and the blocked flag at false, so acquire succeeds until the flag is
     * set.
     */
    public ActivityResultHelper(Owner owner) {
        this.kind = 8;
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * The executor goes in primary and a fresh LockHolder in secondary.
     */
    public ActivityResultHelper(ExecutorService executorService) {
        this.kind = 28;
        this.secondary = new LockHolder(0);
        this.primary = executorService;
    }

    /**
     * Fetches the LoaderViewModel for the holder under a key made of the default-key prefix plus
     * the class's qualified name. A class with no qualified name fails with an assertion instead
     * of creating a model.
     */
    public ActivityResultHelper(LifecycleOwner lifecycleOwner, ViewModelHolder viewModelHolder) {
        this.kind = 21;
        this.primary = lifecycleOwner;
        viewModelHolder.getClass();
        DefaultFactory creationExtras = DefaultFactory.INSTANCE;
        creationExtras.getClass();
        ContextHolder contextHolder = new ContextHolder(viewModelHolder, LoaderViewModel.FACTORY, creationExtras);
        ClassRef loaderViewModel = ReflectionHelper.createKotlinClass(LoaderViewModel.class);
        String qualifiedName = loaderViewModel.getQualifiedName();
        if (qualifiedName != null) {
            this.secondary = (LoaderViewModel) contextHolder.get(loaderViewModel, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            return;
        }
        Assert.fail("Local and anonymous classes can not be ViewModels");
        throw null;
    }

    /**
     * Kind 1 is the shape handleIntent expects: the context in primary and a ResultMapper in
     * secondary.
     */
    public ActivityResultHelper(Context context) {
        this.kind = 1;
        this.primary = context;
        this.secondary = new ResultMapper(1);
    }

    /**
     * Only the string is kept, in secondary.
     */
    public ActivityResultHelper(String str) {
        this.kind = 14;
        this.primary = null;
        this.secondary = str;
    }

    public ActivityResultHelper(Animation animation) {
        this.kind = 15;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * The single animator is wrapped in a new AnimatorSet kept in secondary, leaving primary null.
     * The Animation constructor does the reverse.
     */
    public ActivityResultHelper(Animator animator) {
        this.kind = 15;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Only the kind is set, and both slots stay null.
     */
    public ActivityResultHelper(int i, boolean z) {
        this.kind = i;
    }
}
