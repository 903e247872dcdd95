/*
 * Decorates a ProductList so that nearly every call passes straight to the wrapped list. The data
 * source and the adapter instead come from the camera info supplied at construction. The
 * repository is replaced by a ForwardingSettings built around the delegate's repository. The
 * camera info's characteristics state is validated in the constructor, before that wrapper
 * repository is created.
 */
package unnamed;

import java.util.ArrayList;

public final class CameraSessionWrapper implements ProductList {
    /**
     * Receives every list, state, loading and use-case call that this class does not answer
     * itself.
     */
    public final ProductList delegate;
    /**
     * One object serves as both the CameraSession and the CameraDescriptor returned below.
     */
    public final PhysicalCameraInfo config;
    /**
     * Built once from the delegate's repository and returned instead of that repository.
     */
    public final ForwardingSettings wrapper;

    public CameraSessionWrapper(ProductList productList, PhysicalCameraInfo physicalCameraInfo) {
        this.delegate = productList;
        this.config = physicalCameraInfo;
        ListState listState = physicalCameraInfo.characteristics;
        DataRepository repository = productList.getRepository();
        // Validation runs during construction, so any check it performs happens before the wrapper
        // repository exists or any caller can use this object.
        listState.validate();
        this.wrapper = new ForwardingSettings(repository);
    }

    @Override
    public final CameraSession getDataSource() {
        return this.config;
    }

    @Override
    public final Presenter getPresenter() {
        return this.delegate.getPresenter();
    }

    @Override
    public final DataRepository getRepository() {
        // Callers get the ForwardingSettings rather than the delegate's own repository, so access
        // goes through the wrapper.
        return this.wrapper;
    }

    @Override
    public final CameraDescriptor getAdapter() {
        return this.config;
    }

    @Override
    public final ListState getState() {
        // State comes from the delegate, not from the camera info's characteristics that were
        // validated in the constructor.
        return this.delegate.getState();
    }

    @Override
    public final void setState(ListState listState) {
        this.delegate.setState(listState);
    }

    @Override
    public final boolean isRefreshing() {
        return this.delegate.isRefreshing();
    }

    @Override
    public final void setLoading(boolean z) {
        this.delegate.setLoading(z);
    }

    @Override
    public final void showProducts(ArrayList arrayList) {
        this.delegate.showProducts(arrayList);
    }

    @Override
    public final void appendProducts(ArrayList arrayList) {
        this.delegate.appendProducts(arrayList);
    }

    @Override
    public final TaskOwner release() {
        return this.delegate.release();
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final boolean canLoadMore() {
        return this.delegate.canLoadMore();
    }

    @Override
    public final void setHasMore(boolean z) {
        this.delegate.setHasMore(z);
    }

    @Override
    public final void onBegin(CameraUseCase useCase) {
        this.delegate.onBegin(useCase);
    }

    @Override
    public final void onEnd(CameraUseCase useCase) {
        this.delegate.onEnd(useCase);
    }

    @Override
    public final void onUpdate(CameraUseCase useCase) {
        this.delegate.onUpdate(useCase);
    }

    @Override
    public final void onCancel(CameraUseCase useCase) {
        this.delegate.onCancel(useCase);
    }
}
