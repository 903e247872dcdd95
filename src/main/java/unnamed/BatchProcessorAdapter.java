/*
 * Routes each processBatch call to one of three static handlers, chosen by the kind fixed at
 * construction, and passes the stored target cast to that handler's type.
 */
package unnamed;

import io.appmetrica.analytics.coreutils.internal.buffering.BatchProcessor;
import io.appmetrica.analytics.coreutils.internal.io.BufferedFileWriter;
import io.appmetrica.analytics.impl.H2;
import io.appmetrica.analytics.impl.ab;

import java.util.List;

public final class BatchProcessorAdapter implements BatchProcessor {

	public final int kind;

	/**
	 * Must be of the type that kind selects, or the cast in processBatch throws
	 * ClassCastException.
	 */
	public final Object target;

	public BatchProcessorAdapter(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	// Hands the batch to the target that matches kind
	@Override // io.appmetrica.analytics.coreutils.internal.buffering.BatchProcessor
	public final void processBatch(List list) {
		switch (this.kind) {
			case 0:
				BufferedFileWriter.b((BufferedFileWriter) this.target, list);
				return;
			case 1:
				H2.a((H2) this.target, list);
				return;
			// Any kind other than 0 or 1 lands here.
			default:
				ab.a((ab) this.target, list);
				return;
		}
	}
}
