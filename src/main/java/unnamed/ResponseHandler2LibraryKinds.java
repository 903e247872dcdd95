package unnamed;

/**
 * Library kinds of ResponseHandler2 (lead decision 22:35): the task continuation and completion
 * methods that serve only the push-token retrieval copy (ActivityResultHelper, Firebase instance id
 * internals that no served library holds), moved here verbatim with the interfaces that they
 * implemented (Finishable, Completable). A library copy: stays out of the build.
 */
final class ResponseHandler2LibraryKinds {
    // A result code of 402 is retried through the service binding.
    @Override
    public Object apply(Task2 task) {
        // target must be a Context and payload an Intent. The task result must be a non-null
        // Integer, or the unboxing below throws.
        Task2 task2 = (Task2) task;

        Context context = (Context) target;
        Intent instanceIdIntent = (Intent) payload;

        int resultCode = ((Integer) task2.getResult()).intValue();
        if (resultCode == 402) {
            return ServiceBinding.bindToService(context, instanceIdIntent, flag).continueWith(new ResultMapper(1), new ErrorMapper(28));
        }
        // Any result code other than 402 passes the original task through unchanged.
        return task2;

    }

    // Stores the retrieved push token and sends it on when the user is authorized.
    @Override
    public void onComplete(Task2 task) {
        // target must be an Activity and payload a String naming the service. A failed task
        // changes nothing.
        Task2 task2 = (Task2) task;
        Activity context = (Activity) target;
        String serviceName = (String) payload;
        task2.getClass();

        if (task2.isSuccessful()) {
            String token = (String) task2.getResult();

            // With `flag` set, only pushToken is updated. Otherwise deviceToken is updated too,
            // and the token is sent on only for an authorized user.
            if (flag) {
                AppConstants.pushToken = token;
            } else {
                AppConstants.deviceToken = token;
                AppConstants.pushToken = token;

                if (AppUtils.isAuthorized(context)) {
                    AppUtils.updateDeviceToken(context, serviceName);
                }
            }
        }
    }

}
