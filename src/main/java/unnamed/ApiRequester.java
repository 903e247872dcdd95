/*
 * Runs a task built from a single string: requestByUrl wraps the string in an ExactTextMatcher,
 * puts it into the call field of a new TaskBuilder, and passes the built task to the inherited
 * execute with INITIAL_STATE, which is always 0.
 */
package unnamed;


import com.google.android.gms.tasks.Task;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Pair;

public final class ApiRequester extends TaskHandle2 {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        Pair.create(new NumericHolder(10), ValueResolver.resolve(null));
    }

    public final Task requestByUrl(String str) {
        TaskBuilder builder = TaskFactory.newBuilder();
        builder.call = new ExactTextMatcher(str);
        return execute(INITIAL_STATE, builder.build());
    }

    public ApiRequester(Context context, FragmentActivity hostActivity, ConfigHolder3 configHolder3, Defaults4 defaults4, TaskConfig taskConfig) {
        super(context, hostActivity, configHolder3, defaults4, taskConfig);
    }
}
