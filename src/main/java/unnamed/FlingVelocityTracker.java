/*
 * Turns motion events into fling velocities for one FloatController. On each event it looks up the
 * minimum and maximum fling velocity for the event's device, source and axis, caching them until
 * one of those changes. Events are then fed to a platform VelocityTracker. Below API 34, rotary
 * scroll events also go to a hand-kept ring of samples. The velocity on the requested axis is
 * scaled by the controller's current value. It is dropped if it falls below the minimum, otherwise
 * clamped to ±maximum and passed to setValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.Map;

public final class FlingVelocityTracker {
    public int lastDeviceId;
    public int lastSource;
    public float lastVelocity;
    public final Context context;
    /**
     * Index 0 holds the minimum fling velocity and index 1 the maximum. A minimum of
     * Integer.MAX_VALUE means flinging is off for the current input.
     */
    public final int[] flingRange;
    public int lastAxis;
    public VelocityTracker velocityTracker;
    public final FloatController callback;

    public FlingVelocityTracker(Context context, FloatController callback) {
        // Starting at -1 makes sure the first event always triggers the lookup.
        this.lastAxis = -1;
        this.lastSource = -1;
        this.lastDeviceId = -1;
        this.flingRange = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.callback = callback;
    }

    public final void updateVelocity(MotionEvent event, int axis) {
        int source = event.getSource();
        int deviceId = event.getDeviceId();
        final int[] flingRange = this.flingRange;
        boolean feed;
        // Same source, device and axis as last time, so the cached range is reused.
        if (this.lastSource == source && this.lastDeviceId == deviceId && this.lastAxis == axis) {
            feed = false;
        } else {
            Context context = this.context;
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            int minDeviceId = event.getDeviceId();
            int minSource = event.getSource();
            int sdkInt = Build.VERSION.SDK_INT;
            int minVelocity;
            if (sdkInt >= 34) {
                minVelocity = ApiCompat.minFlingVelocity(viewConfiguration, minDeviceId, axis, minSource);
            } else {
                InputDevice device = InputDevice.getDevice(minDeviceId);
                // A device that reports no motion range for this axis and source gets a minimum no
                // velocity can reach.
                if (device != null && device.getMotionRange(axis, minSource) != null) {
                    Resources resources = context.getResources();
                    int identifier;
                    // 4194304 is the rotary encoder source, 26 the scroll axis.
                    if (minSource == 4194304 && axis == 26) {
                        identifier = resources.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen",
                                "android");
                    } else {
                        identifier = -1;
                    }
                    // -1 marks the generic path, which uses ViewConfiguration. 0 means
                    // getIdentifier found no such framework dimen, and that also turns flinging
                    // off.
                    if (identifier == -1) {
                        minVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
                    } else if (identifier != 0) {
                        minVelocity = resources.getDimensionPixelSize(identifier);
                        // A negative dimension is treated the same as a missing one.
                        if (minVelocity < 0) {
                            minVelocity = Integer.MAX_VALUE;
                        }
                    } else {
                        minVelocity = Integer.MAX_VALUE;
                    }
                } else {
                    minVelocity = Integer.MAX_VALUE;
                }
            }
            flingRange[0] = minVelocity;
            int maxDeviceId = event.getDeviceId();
            int maxSource = event.getSource();
            int maxVelocity;
            if (sdkInt >= 34) {
                maxVelocity = ApiCompat.maxFlingVelocity(viewConfiguration, maxDeviceId, axis, maxSource);
            } else {
                InputDevice device = InputDevice.getDevice(maxDeviceId);
                if (device != null && device.getMotionRange(axis, maxSource) != null) {
                    Resources resources = context.getResources();
                    int identifier;
                    // Mirrors the minimum lookup, but every fallback gives Integer.MIN_VALUE.
                    if (maxSource == 4194304 && axis == 26) {
                        identifier = resources.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen",
                                "android");
                    } else {
                        identifier = -1;
                    }
                    if (identifier == -1) {
                        maxVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
                    } else if (identifier != 0) {
                        maxVelocity = resources.getDimensionPixelSize(identifier);
                        if (maxVelocity < 0) {
                            maxVelocity = Integer.MIN_VALUE;
                        }
                    } else {
                        maxVelocity = Integer.MIN_VALUE;
                    }
                } else {
                    maxVelocity = Integer.MIN_VALUE;
                }
            }
            flingRange[1] = maxVelocity;
            this.lastSource = source;
            this.lastDeviceId = deviceId;
            this.lastAxis = axis;
            // feed records that the input configuration changed, so the controller is reset
            // further down.
            feed = true;
        }
        VelocityTracker velocityTracker = this.velocityTracker;
        // Flinging is off, so the tracker is returned to the pool and no velocity is reported.
        if (flingRange[0] == Integer.MAX_VALUE) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
            this.velocityTracker = velocityTracker;
        }
        velocityTracker.addMovement(event);
        // Below API 34, rotary samples are kept by hand in a RotaryVelocityData tied to this
        // tracker in VelocityCache.TRACKERS.
        if (Build.VERSION.SDK_INT < 34 && event.getSource() == 4194304) {
            // Record rotary scroll samples in a ring buffer of 20 entries.
            Map trackers = VelocityCache.TRACKERS;
            if (!trackers.containsKey(velocityTracker)) {
                trackers.put(velocityTracker, new RotaryVelocityData());
            }
            RotaryVelocityData samples = (RotaryVelocityData) trackers.get(velocityTracker);
            long[] times = samples.eventTimes;
            long eventTime = event.getEventTime();
            int count = samples.count;
            // A gap of more than 40 ms after the newest sample starts a new gesture, clearing the
            // count and velocity.
            if (count != 0 && eventTime - times[samples.index] > 40L) {
                samples.count = 0;
                samples.velocity = 0.0F;
                count = 0;
            }
            // The index moves forward before the write, so it always points at the newest sample.
            // Once count reaches 20, the oldest slot is overwritten.
            int index = samples.index = (samples.index + 1) % 20;
            if (count != 20) {
                count++;
                samples.count = count;
            }
            samples.axisValues[index] = event.getAxisValue(26);
            times[samples.index] = eventTime;
        }
        // Units are per second, with no upper cap.
        velocityTracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
        RotaryVelocityData data = (RotaryVelocityData) VelocityCache.TRACKERS.get(velocityTracker);
        if (data != null) {
            float[] values = data.axisValues;
            long[] times = data.eventTimes;
            int count = data.count;
            float rate;
            if (count >= 2) {
                int last = data.index;
                count--;
                // Finds the oldest stored sample. For example, index 5 and count 3 give start
                // (5+20-2)%20 = 3, covering slots 3, 4 and 5.
                int start = (last + 20 - count) % 20;
                long lastTime = times[last];
                long startTime;
                int remaining;
                // Skip samples more than 100 ms older than the newest one.
                while (true) {
                    startTime = times[start];
                    remaining = data.count;
                    if (lastTime - startTime <= 100L) {
                        break;
                    }
                    remaining--;
                    // Samples older than 100 ms are dropped from the stored count, not just
                    // skipped for this estimate.
                    data.count = remaining;
                    start++;
                    start %= 20;
                }
                if (remaining >= 2) {
                    if (remaining == 2) {
                        start++;
                        int next = start % 20;
                        long nextTime = times[next];
                        if (startTime == nextTime) {
                            rate = 0.0F;
                        } else {
                            // With two samples, the rate is the newer axis value divided by the
                            // time between them. For example, 5 over 10 ms gives 0.5 per ms, which
                            // becomes 500 per second.
                            rate = values[next] / (nextTime - startTime);
                        }
                    } else {
                        float work = 0.0F;
                        int step = 0;
                        int used = 0;
                        float sign;
                        while (true) {
                            int limit = data.count - 1;
                            sign = 1.0F;
                            if (step >= limit) {
                                break;
                            }
                            int position = step + start;
                            long time = times[position % 20];
                            int next = (position + 1) % 20;
                            if (times[next] != time) {
                                used++;
                                if (work < 0.0F) {
                                    sign = -1.0F;
                                }
                                // The previous velocity is rebuilt from the accumulated work as
                                // sign·√(2|work|). Each interval adds |v|·(v − previous), and the
                                // first counted interval is halved. For example, intervals of 5
                                // units per 10 ms give work 0.125 and then 0.125 again, so the
                                // rate is √0.25 = 0.5 per ms. Intervals with equal timestamps are
                                // skipped.
                                float previous = sign * (float) Math.sqrt(Math.abs(work) * 2.0F);
                                float current = values[next] / (times[next] - time);
                                work += Math.abs(current) * (current - previous);
                                if (used == 1) {
                                    work *= 0.5F;
                                }
                            }
                            step++;
                        }
                        rate = (work < 0.0F ? -1.0F : sign) * (float) Math.sqrt(Math.abs(work) * 2.0F);
                    }
                } else {
                    rate = 0.0F;
                }
            } else {
                rate = 0.0F;
            }
            // Converts per ms to per second and keeps the result within ±Float.MAX_VALUE.
            if ((data.velocity = rate * 1000.0F) < -Math.abs(Float.MAX_VALUE)) {
                data.velocity = -Math.abs(Float.MAX_VALUE);
            } else if (data.velocity > Math.abs(Float.MAX_VALUE)) {
                data.velocity = Math.abs(Float.MAX_VALUE);
            }
        }
        float velocity;
        if (Build.VERSION.SDK_INT >= 34) {
            velocity = ApiCompat.axisVelocity(velocityTracker, axis);
        } else if (axis == 0) {
            velocity = velocityTracker.getXVelocity();
        } else if (axis == 1) {
            velocity = velocityTracker.getYVelocity();
        } else {
            RotaryVelocityData rotary = (RotaryVelocityData) VelocityCache.TRACKERS.get(velocityTracker);
            velocity = rotary != null && axis == 26 ? rotary.velocity : 0.0F;
        }
        FloatController floatController = this.callback;
        float value = floatController.getValue() * velocity;

        float vel = Math.signum(value);
        // The controller is reset when the input configuration changed, or when the velocity turns
        // to a nonzero direction that differs from the last accepted one.
        if (feed || vel != Math.signum(this.lastVelocity) && vel != 0.0f) {
            floatController.reset();
        }
        // Below the minimum, nothing is sent and lastVelocity keeps its old value. Otherwise the
        // clamped value is remembered only if setValue accepts it, and 0 is stored if it does not.
        if (!(Math.abs(value) < flingRange[0])) {
            int max = flingRange[1];
            float clamped = Math.max(-max, Math.min(value, max));
            this.lastVelocity = floatController.setValue(clamped) ? clamped : 0.0f;
        }
    }
}
