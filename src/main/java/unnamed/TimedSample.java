/*
 * Mutable sample that pairs a float value and a long time with its SampleSource; position starts
 * at the origin and counter starts at zero.
 */
package unnamed;

public final class TimedSample {
    public long counter = 0;
    public final SampleSource source;
    public DoublePoint position = new DoublePoint(0.0d, 0.0d);
    public final float value;
    public final long time;

    public TimedSample(long j, float f, SampleSource sampleSource) {
        this.time = j;
        this.value = f;
        this.source = sampleSource;
    }
}
