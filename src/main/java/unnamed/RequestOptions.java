/*
 * Holds a mutable set of image-load settings that fluent setters change and return, and records in
 * the flags bit set which settings were given explicitly. When cloneOnChange is on, each setter
 * first copies the object and edits the copy, so callers must use the returned instance. apply
 * merges another instance's explicitly set values into this one. clone gives the copy its own
 * option values and transformation map. equals and hashCode work over the same group of fields, so
 * two instances with the same settings match.
 */
package unnamed;
import com.google.android.gms.location.Priority;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class RequestOptions implements Cloneable {
    public boolean allowsDefaultTransform = true;
    public boolean animated;
    public boolean cacheable = true;
    /**
     * When true, every mutator works on a fresh clone and leaves this instance unchanged; clone
     * resets the flag to false in the copy, so the redirect happens only once.
     */
    public boolean cloneOnChange;
    public int fallbackId;
    /**
     * One bit for each explicitly set setting, which apply reads to decide which values to take.
     * In the pairs 16 and 32, 64 and 128, and 8192 and 16384, apply drops the partner bit of
     * whichever one the other instance set.
     */
    public int flags;
    public Class resourceClass = Object.class;
    public boolean locked;
    public Priority priority = Priority.NORMAL;
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public FilterMode diskCacheStrategy = FilterMode.ONLY_TWO;
    public Context2 options = new Context2();
    public HashCodeCachingMap transformations = new HashCodeCachingMap(0);
    public boolean transformationRequired;
    public int placeholderId;
    public Resources.Theme theme;
    public SignatureKey signature = NoSignature.INSTANCE;

    /**
     * True when any bit of the mask i2 is set in i; for example isFlagSet(48, 16) is true and
     * isFlagSet(32, 16) is false.
     */
    public static boolean isFlagSet(int i, int i2) {
        return (i & i2) != 0;
    }

    public RequestOptions apply(RequestOptions requestOptions) {
        if (cloneOnChange) {
            return clone().apply(requestOptions);
        }
        int i = requestOptions.flags;
        if (isFlagSet(requestOptions.flags, 1048576)) {
            animated = requestOptions.animated;
        }
        if (isFlagSet(requestOptions.flags, 4)) {
            diskCacheStrategy = requestOptions.diskCacheStrategy;
        }
        if (isFlagSet(requestOptions.flags, 8)) {
            priority = requestOptions.priority;
        }
        // When the other instance set bit 16, this placeholderId is zeroed and bit 32 is dropped;
        // the reverse happens for bit 32. Example: this has 32 and the other has 16, so after the
        // final OR only 16 remains and placeholderId is 0.
        if (isFlagSet(requestOptions.flags, 16)) {
            placeholderId = 0;
            flags &= -33;
        }
        if (isFlagSet(requestOptions.flags, 32)) {
            placeholderId = requestOptions.placeholderId;
            flags &= -17;
        }
        if (isFlagSet(requestOptions.flags, 64)) {
            fallbackId = 0;
            flags &= -129;
        }
        if (isFlagSet(requestOptions.flags, 128)) {
            fallbackId = requestOptions.fallbackId;
            flags &= -65;
        }
        if (isFlagSet(requestOptions.flags, 256)) {
            cacheable = requestOptions.cacheable;
        }
        if (isFlagSet(requestOptions.flags, 512)) {
            overrideWidth = requestOptions.overrideWidth;
            overrideHeight = requestOptions.overrideHeight;
        }
        if (isFlagSet(requestOptions.flags, 1024)) {
            signature = requestOptions.signature;
        }
        if (isFlagSet(requestOptions.flags, 4096)) {
            resourceClass = requestOptions.resourceClass;
        }
        // These two bits carry no value here; each only drops the other before the merge.
        if (isFlagSet(requestOptions.flags, 8192)) {
            flags &= -16385;
        }
        if (isFlagSet(requestOptions.flags, 16384)) {
            flags &= -8193;
        }
        if (isFlagSet(requestOptions.flags, 32768)) {
            theme = requestOptions.theme;
        }
        if (isFlagSet(requestOptions.flags, 131072)) {
            transformationRequired = requestOptions.transformationRequired;
        }
        // Transformations are merged entry by entry into this map, and allowsDefaultTransform
        // follows the other instance only when bit 2048 is set.
        if (isFlagSet(requestOptions.flags, 2048)) {
            transformations.putAll(requestOptions.transformations);
            allowsDefaultTransform = requestOptions.allowsDefaultTransform;
        }
        // Bits are merged only after all the clears above, so a bit the other instance set is kept
        // even when a clear removed it from this one.
        flags = requestOptions.flags | flags;
        Context2 ownOptions = options;
        Context2 otherOptions = requestOptions.options;
        // Option values are copied on every call, whatever the flags say.
        ownOptions.values.copyFrom(otherOptions.values);
        throwIfLocked();
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            // super.clone copies fields shallowly, so each copy gets its own options container and
            // transformation map, filled from this instance, while signature, theme and priority
            // stay shared references.
            RequestOptions requestOptions = (RequestOptions) super.clone();
            Context2 copiedOptions = new Context2();
            requestOptions.options = copiedOptions;
            Context2 ownOptions = options;
            copiedOptions.values.copyFrom(ownOptions.values);
            requestOptions.transformations = new HashCodeCachingMap(0);
            requestOptions.transformations.putAll(transformations);
            // The copy starts unlocked and edits in place, whatever state this instance had.
            requestOptions.locked = false;
            requestOptions.cloneOnChange = false;
            return requestOptions;
        } catch (CloneNotSupportedException e) {
            Assertions.rethrow(e);
            return null;
        }
    }

    public final RequestOptions setResourceClass(Class cls) {
        if (cloneOnChange) {
            return clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        this.flags |= 4096;
        throwIfLocked();
        return this;
    }

    public final RequestOptions setDiskCacheStrategy(FilterMode strategy) {
        if (cloneOnChange) {
            return clone().setDiskCacheStrategy(strategy);
        }
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        throwIfLocked();
        return this;
    }

    public final RequestOptions setPlaceholder() {
        if (cloneOnChange) {
            return clone().setPlaceholder();
        }
        // Sets bit 32 and clears bit 16, so the placeholder id wins over any earlier clear
        // request; setFallback does the same with bits 128 and 64.
        this.placeholderId = 2131165380;
        this.flags = (this.flags | 32) & -17;
        throwIfLocked();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RequestOptions) {
            return isSameOptions((RequestOptions) obj);
        }
        return false;
    }

    public final boolean isSameOptions(RequestOptions requestOptions) {
        requestOptions.getClass();
        // Compares every setting field except animated, allowsDefaultTransform, flags, locked and
        // cloneOnChange, so two instances that differ only in those fields are equal.
        return Float.compare(1.0f, 1.0f) == 0 && this.placeholderId == requestOptions.placeholderId && this.fallbackId == requestOptions.fallbackId && this.cacheable == requestOptions.cacheable && this.overrideHeight == requestOptions.overrideHeight && this.overrideWidth == requestOptions.overrideWidth && this.transformationRequired == requestOptions.transformationRequired && this.diskCacheStrategy.equals(requestOptions.diskCacheStrategy) && this.priority == requestOptions.priority && this.options.equals(requestOptions.options) && this.transformations.equals(requestOptions.transformations) && this.resourceClass.equals(requestOptions.resourceClass) && this.signature.equals(requestOptions.signature) && HashUtils.bothNullOrEqual(this.theme, requestOptions.theme);
    }

    public final RequestOptions downsample(DownsampleMode mode, BitmapTransform transform) {
        if (cloneOnChange) {
            return clone().downsample(mode, transform);
        }
        // The mode goes into the options under DownsampleMode.OPTION, then the transform is added
        // with false, which leaves transformationRequired untouched.
        setOption(DownsampleMode.OPTION, mode);
        return applyTransformation(transform, false);
    }

    @Override
    public int hashCode() {
        // Seeds the hash with constants and folds in the same fields that equals compares, so
        // equal settings feed the same values.
        int h = HashUtils.hashInt(Float.floatToIntBits(1.0f), 17);
        return HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashInt(0, HashUtils.hashInt(0, HashUtils.hashInt(1, HashUtils.hashInt(this.transformationRequired ? 1 : 0, HashUtils.hashInt(this.overrideWidth, HashUtils.hashInt(this.overrideHeight, HashUtils.hashInt(this.cacheable ? 1 : 0, HashUtils.hashObject(HashUtils.hashInt(0, HashUtils.hashObject(HashUtils.hashInt(this.fallbackId, HashUtils.hashObject(HashUtils.hashInt(this.placeholderId, h), null)), null)), null)))))))), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), this.theme);
    }

    public final RequestOptions setOverrideSize(int i, int i2) {
        if (cloneOnChange) {
            return clone().setOverrideSize(i, i2);
        }
        this.overrideWidth = i;
        this.overrideHeight = i2;
        this.flags |= 512;
        throwIfLocked();
        return this;
    }

    public final RequestOptions setFallback() {
        if (cloneOnChange) {
            return clone().setFallback();
        }
        this.fallbackId = 2131165380;
        this.flags = (this.flags | 128) & -65;
        throwIfLocked();
        return this;
    }

    public final RequestOptions setLowPriority() {
        if (cloneOnChange) {
            return clone().setLowPriority();
        }
        this.priority = Priority.LOW;
        this.flags |= 8;
        throwIfLocked();
        return this;
    }

    public final RequestOptions removeOption(OptionKey key) {
        if (cloneOnChange) {
            return clone().removeOption(key);
        }
        // Drops the key from the option values but changes no flag bit.
        this.options.values.remove(key);
        throwIfLocked();
        return this;
    }

    /**
     * Does nothing while unlocked; when locked, it passes a message to Logger2.error.
     */
    public final void throwIfLocked() {
        if (!locked) {
            return;
        }
        Logger2.error("You cannot modify locked T, consider clone()");
    }

    public final RequestOptions setOption(OptionKey key, Object obj) {
        if (cloneOnChange) {
            return clone().setOption(key, obj);
        }
        Preconditions.b(key);
        this.options.values.put(key, obj);
        throwIfLocked();
        return this;
    }

    public final RequestOptions setSignature(SignatureKey key) {
        if (cloneOnChange) {
            return clone().setSignature(key);
        }
        this.signature = key;
        this.flags |= 1024;
        throwIfLocked();
        return this;
    }

    public final RequestOptions setSkipCache(boolean z) {
        if (cloneOnChange) {
            return clone().setSkipCache(z);
        }
        // Stores the inverse: setSkipCache(true) makes cacheable false.
        this.cacheable = true ^ z;
        this.flags |= 256;
        throwIfLocked();
        return this;
    }

    public final RequestOptions setTheme(Resources.Theme theme) {
        if (cloneOnChange) {
            return clone().setTheme(theme);
        }
        this.theme = theme;
        int i = this.flags;
        // A non-null theme sets bit 32768 and is also stored as an option; null clears the bit and
        // removes the option. Either way, the option call runs the lock check.
        if (theme != null) {
            this.flags = i | 32768;
            return setOption(ThemeOptions.THEME, theme);
        }
        this.flags = (-32769) & i;
        return removeOption(ThemeOptions.THEME);
    }

    public final RequestOptions applyTransformation(ImageTransformation transformation, boolean z) {
        if (cloneOnChange) {
            return clone().applyTransformation(transformation, z);
        }
        // One transformation is registered for four resource classes: the plain one for Bitmap, a
        // DrawableTransform wrapper for Drawable and BitmapDrawable, and an AnimatedImageTransform
        // wrapper for AnimatedImage.
        DrawableTransform drawableTransform = new DrawableTransform(transformation, z);
        addTransformation(Bitmap.class, transformation, z);
        addTransformation(Drawable.class, drawableTransform, z);
        addTransformation(BitmapDrawable.class, drawableTransform, z);
        addTransformation(AnimatedImage.class, new AnimatedImageTransform(transformation), z);
        throwIfLocked();
        return this;
    }

    public final RequestOptions addTransformation(Class cls, ImageTransformation transformation, boolean z) {
        if (cloneOnChange) {
            return clone().addTransformation(cls, transformation, z);
        }
        Preconditions.b(transformation);
        this.transformations.put(cls, transformation);
        int i = this.flags;
        // 67584 is 65536 plus 2048. When z is true, the flags are rebuilt from the saved i with
        // 198656, which is those same two bits plus 131072, the bit apply reads to copy
        // transformationRequired.
        this.flags = 67584 | i;
        this.allowsDefaultTransform = false;
        if (z) {
            this.flags = i | 198656;
            this.transformationRequired = true;
        }
        throwIfLocked();
        return this;
    }

    public final RequestOptions dontAnimate() {
        if (cloneOnChange) {
            return clone().dontAnimate();
        }
        this.animated = true;
        // Bit 1048576 is what apply reads to copy animated from this instance.
        this.flags |= 1048576;
        throwIfLocked();
        return this;
    }
}
