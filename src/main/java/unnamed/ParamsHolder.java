/*
 * Copies seven ComponentRuntime fields into typed final fields, casting each one; the source and
 * target field names don't correspond. A value of another type throws ClassCastException in the
 * constructor, while null stays null.
 */
package unnamed;

public final class ParamsHolder {
	public final ParamsMode mode;
	public final Long durationMillis;
	public final Integer widthPx;
	public final Integer heightPx;
	public final ParamsSource source;
	public final Integer quality;
	public final Integer rotation;

	public ParamsHolder(ComponentRuntime componentRuntime) {
		this.durationMillis = (Long) componentRuntime.components;
		this.source = (ParamsSource) componentRuntime.instances;
		this.mode = (ParamsMode) componentRuntime.providers;
		this.widthPx = (Integer) componentRuntime.seenDispatchers;
		this.heightPx = (Integer) componentRuntime.executorHolder;
		this.quality = (Integer) componentRuntime.initResult;
		this.rotation = (Integer) componentRuntime.componentFactory;
	}
}
