package unnamed;

/**
 * Library code of ClickDispatcher: kind 21 held an inlined copy of material's Snackbar.make(...).show()
 * (parent lookup, layout inflation and the SnackbarManager queue), moved here verbatim; ClickDispatcher
 * now calls the served Snackbar. A plain holder, not compiled.
 */
public final class ClickDispatcherLibraryKinds {
    public final void showSnackbar(View anchor, ViewParent parent) {
                int[] attrs = SnackbarHelper.themeAttrs;
                ViewGroup viewGroup = null;
                View current = anchor;
                // Walk up to the content frame, falling back to the outermost FrameLayout.
                do {
                    if (current instanceof FrameLayout) {
                        if (current.getId() == android.R.id.content) {
                            viewGroup = (ViewGroup) current;
                            break;
                        }
                        viewGroup = (ViewGroup) current;
                    }
                    if (current == null) {
                        parent = null;
                    } else {
                        parent = current.getParent();
                    }
                    if (parent instanceof View) {
                        current = (View) parent;
                    } else {
                        current = null;
                    }
                } while (current != null);
                if (viewGroup != null) {
                    Context context = viewGroup.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    TypedArray styledAttributes = context.obtainStyledAttributes(SnackbarHelper.themeAttrs);
                    // -1 marks an attribute the theme does not define. The mtrl layout is chosen
                    // only when both attributes resolve.
                    int resourceId = styledAttributes.getResourceId(0, -1);
                    int resourceId2 = styledAttributes.getResourceId(1, -1);
                    styledAttributes.recycle();
                    SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId2 != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, viewGroup, false);
                    SnackbarHelper textTemplate = new SnackbarHelper(context, viewGroup, content, content);
                    ((SnackbarContentLayout) textTemplate.view.getChildAt(0)).getMessageView().setText("Данный товар имеет срок годности менее 3 месяцев");
                    DrugstoreSortFilterBinding manager = DrugstoreSortFilterBinding.getInstance();
                    int duration = textTemplate.getDuration();
                    SnackbarCallback snackbarCallback = textTemplate.managerCallback;
                    Object lock = manager.lock;
                    // Every read and write of the manager's records happens under its lock.
                    synchronized (lock) {
                        // If this callback is already current, only its duration changes and its
                        // timeout restarts.
                        if (manager.isCurrent(snackbarCallback)) {
                            vl3 snackbarRecord = (vl3) manager.currentRecord;
                            snackbarRecord.b = duration;
                            ((Handler) manager.handler).removeCallbacksAndMessages(snackbarRecord);
                            manager.scheduleTimeout((vl3) manager.currentRecord);
                        } else {
                            boolean isNext = false;
                            vl3 nextRecord = (vl3) manager.nextRecord;
                            if (nextRecord != null && nextRecord.a.get() == snackbarCallback) {
                                isNext = true;
                            }
                            // The same callback is never queued twice; an existing next record
                            // just takes the new duration.
                            if (isNext) {
                                ((vl3) manager.nextRecord).b = duration;
                            } else {
                                manager.nextRecord = new vl3(duration, snackbarCallback);
                            }
                            vl3 currentRecord = (vl3) manager.currentRecord;
                            // When nothing is current, or cancelRecord returns false, the next
                            // record is shown at once.
                            if (currentRecord == null || !manager.cancelRecord(currentRecord, 4)) {
                                manager.currentRecord = null;
                                manager.showNextRecord();
                            }
                        }
                    }
                    return;
                }
                Assert.illegalArgument("No suitable parent found from the given view. Please provide a valid view.");
                return;
    }
}
