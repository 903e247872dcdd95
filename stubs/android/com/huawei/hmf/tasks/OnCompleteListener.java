// Stand-in for Huawei's task completion listener (HMS is not served by the registry).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
