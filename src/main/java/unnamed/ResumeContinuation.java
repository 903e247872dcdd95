/*
 * Continuation that resumes a StateMachineRunner: h stores the incoming result, sets the top bit
 * of labelState while keeping its lower bits, then reruns the runner with this continuation and
 * returns its value.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase2 {
    public final StateMachineRunner stateMachine;
    public Object result;
    public boolean completed;
    public int labelState;
    public CallerFrame owner;

    public ResumeContinuation(StateMachineRunner stateMachine, ContinuationBase2 callerFrame) {
        super(callerFrame);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        labelState = labelState | 0x80000000;
        return stateMachine.run(null, this);
    }
}
