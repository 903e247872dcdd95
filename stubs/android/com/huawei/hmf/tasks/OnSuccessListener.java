// Stand-in for Huawei's task success listener (HMS is not served by the registry).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
