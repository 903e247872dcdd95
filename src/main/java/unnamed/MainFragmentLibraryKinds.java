package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The RuStore review SDK's internals that the shrinker inlined into MainFragment.requestReview,
 * moved verbatim out of it (requestReview now calls the SDK's public API: request a review flow,
 * then BannerLoader kind 10 on success and UpdateCheckCallback 16 on failure); a library copy that
 * stays out of the build.
 */
final class MainFragmentLibraryKinds {
    public final void requestReview() {
        Context context = this.requireContext();

        FileLoader loader = new FileLoader(1, context);
        SourceOperator op = new SourceOperator(1, loader);
        vt0 worker = du0.a();

        worker.getClass();
        Forwarder forwarder = new Forwarder(op, worker);
        SwitchLambda ignored = SwitchLambda.IGNORE_UNIT_ALT;
        pe6.a(forwarder, ignored);

        Profile task = (Profile) ((yu3) new ExecutorSupplier(context).provider).getValue();
        task.getClass();

        Mapper controller = new Mapper(3, task);
        CallbackLambda result = new CallbackLambda(task, 3, controller);
        SourceOperator op2 = new SourceOperator(0, result);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        vt0 worker2 = du0.a();

        timeUnit.getClass();
        worker2.getClass();
        Forwarder forwarder2 = new Forwarder(op2, worker2);
        SourceOperator op3 = new SourceOperator(2, forwarder2);
        vt0 worker3 = du0.a();

        worker3.getClass();
        Forwarder forwarder3 = new Forwarder(op3, worker3);

        j subject = new j(3);

        ConfigurableDispatcher dispatcher = new ConfigurableDispatcher(6, subject);
        ChannelSelector dispatcher2 = new ChannelSelector(dispatcher, 0);
        ChannelSelector dispatcher3 = new ChannelSelector(dispatcher, 1);

        Combiner finalObserver = new Combiner(dispatcher2, dispatcher3);
        forwarder3.subscribe(finalObserver);

        ProxyHandler safeObserver = new ProxyHandler(19, finalObserver);

        // Until the task completes the observer is queued; afterwards the stored error is delivered directly.
        synchronized (subject) {
            Completion completion = (Completion) subject.c;

            if (completion == null) {
                ((ArrayList) subject.b).add(new od0(safeObserver));
            } else {
                Throwable throwable = Completion.errorOf(completion.error);
                ErrorEmitter emitter = new ErrorEmitter(safeObserver, 5, throwable);
                j.g(emitter);
            }
        }

        BannerLoader onNext = new BannerLoader(this, 10);
        // onNext and onError are registered in two separate calls, each passing null for the other
        // slot.
        subject.a(onNext, null);

        UpdateCheckCallback onError = new UpdateCheckCallback(16);
        subject.a(null, onError);

    }
}
