package app.cart;

/*
 * Library copy: the androidx FragmentStatePagerAdapter internals (page cache, saved states,
 * primary item, transaction batching) that the decompiled ProductPagerAdapter2 carried. The app
 * uses androidx.fragment.app.FragmentStatePagerAdapter instead; these lines are kept here verbatim
 * and are not compiled.
 */
final class ProductPagerAdapter2LibraryKinds {
    public V0.a_2 curTransaction = null;
    public boolean executing;
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList fragments = new ArrayList();
    public V0.w_2 currentPrimary = null;


    @Override
    public final void a(int position, Object object) {
        ArrayList states;
        V0.w_2 fragment = (V0.w_2) object;
        if (this.curTransaction == null) {
            V0.S_2 manager = this.fragmentManager;
            this.curTransaction = T.q_2.f(manager, manager);
        }
        // Pads with nulls so set(position) is valid. For example, size 1 and position 3 adds three
        // nulls.
        while (true) {
            states = this.savedStates;
            if (states.size() > position) {
                break;
            } else {
                states.add(null);
            }
        }
        V0.v_2 savedState = null;
        // A state is kept only when w() is true. The manager must then hold a record for this
        // exact fragment, or the method does not return normally.
        if (fragment.w()) {
            V0.S_2 manager = this.fragmentManager;
            manager.getClass();
            String who = fragment.f;
            V0.a0_2 record = (V0.a0_2) ((HashMap) manager.c.c).get(who);
            if (record == null || !record.c.equals(fragment)) {
                manager.d0(new IllegalStateException(T.q_2.i("Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            }
            savedState = record.c.a > -1 ? new V0.v_2(record.o()) : null;
        }
        states.set(position, savedState);
        // fragments must already reach this position. e guarantees that for every page it created.
        this.fragments.set(position, null);
        this.curTransaction.k(fragment);
        // Clearing currentPrimary stops i from calling Y and Z on a page that is being removed.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    /**
     * Commits the pending transaction at most once per batch. The executing flag prevents
     * re-entry, and curTransaction is cleared even when the commit is skipped.
     */
    @Override
    public final void b() {
        V0.a_2 transaction = this.curTransaction;
        if (transaction != null) {
            if (!this.executing) {
                try {
                    this.executing = true;
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.h = false;
                    transaction.q.z(transaction, true);
                } finally {
                    this.executing = false;
                }
            }
            this.curTransaction = null;
        }
    }

    /**
     * Returns the cached page when there is one. Otherwise it builds a new fragment, with
     * arguments taken from the pharmacy.
     */
    @Override
    public final V0.w_2 e(ViewPager container, int position) {
        ArrayList fragmentList = this.fragments;
        if (fragmentList.size() > position) {
            V0.w_2 existing = (V0.w_2) fragmentList.get(position);
            if (existing != null) {
                return existing;
            }
        }
        if (this.curTransaction == null) {
            V0.S_2 manager = this.fragmentManager;
            this.curTransaction = T.q_2.f(manager, manager);
        }
        // (the page is built by ProductPagerAdapter2.getItem)
        productFragment.X(bundle);
        ArrayList states = this.savedStates;
        // A state saved when this position was destroyed is handed to the new fragment, if there
        // is one.
        if (states.size() > position) {
            V0.v_2 savedState = (V0.v_2) states.get(position);
            if (savedState != null) {
                if (productFragment.s != null) {
                    throw new IllegalStateException("Fragment already added");
                }
                Bundle savedBundle = savedState.a;
                productFragment.b = savedBundle != null ? savedBundle : null;
            }
        }
        while (fragmentList.size() <= position) {
            fragmentList.add(null);
        }
        // New pages start with Y and Z set to false. i sets them to true only on the page
        // currently shown.
        productFragment.Y(false);
        productFragment.Z(false);
        fragmentList.set(position, productFragment);
        // The page joins the pending transaction and is committed only when b runs.
        this.curTransaction.i(container.getId(), 1, productFragment, null);
        return productFragment;
    }


    @Override
    public final boolean f(View view, Object object) {
        return ((V0.w_2) object).F == view;
    }

    /**
     * Restores both lists from the bundle written by h. Every key starting with "f" must continue
     * with an integer page index; for example, "f2" means index 2. Any other such key throws
     * NumberFormatException.
     */
    @Override
    public final void g(Parcelable state, ClassLoader classLoader) {
        V0.w_2 fragment;
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList states = this.savedStates;
            states.clear();
            ArrayList fragmentList = this.fragments;
            fragmentList.clear();
            if (parcelableArray != null) {
                for (Parcelable parcelable : parcelableArray) {
                    states.add((V0.v_2) parcelable);
                }
            }
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    V0.S_2 manager = this.fragmentManager;
                    manager.getClass();
                    String who = bundle.getString(key);
                    if (who == null) {
                        fragment = null;
                    } else {
                        fragment = manager.c.m(who);
                        if (fragment == null) {
                            manager.d0(new IllegalStateException(t.r_2.e("Fragment no longer exists for key ", key, ": unique id ", who)));
                            throw null;
                        }
                    }
                    if (fragment != null) {
                        while (fragmentList.size() <= index) {
                            fragmentList.add(null);
                        }
                        fragment.Y(false);
                        fragmentList.set(index, fragment);
                    } else {
                        // A key whose value is null is skipped with this warning. An id the
                        // manager no longer knows does not reach this line.
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(key));
                    }
                }
            }
        }
    }

    /**
     * Returns null when there are no states and no page passes w(). Each key written must be "f"
     * followed by the page index, because g parses it back that way.
     */
    @Override
    public final Parcelable h() {
        ArrayList states = this.savedStates;
        Bundle bundle = null;
        if (states.size() > 0) {
            bundle = new Bundle();
            V0.v_2[] savedStateArray = new V0.v_2[states.size()];
            states.toArray(savedStateArray);
            bundle.putParcelableArray("states", savedStateArray);
        }
        int index = 0;
        while (true) {
            ArrayList fragmentList = this.fragments;
            if (index >= fragmentList.size()) {
                return bundle;
            }
            V0.w_2 fragment = (V0.w_2) fragmentList.get(index);
            if (fragment != null && fragment.w()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = com.huawei.hms.adapter.a_2.h(index, "f");
                V0.S_2 manager = this.fragmentManager;
                manager.getClass();
                if (fragment.s != manager) {
                    manager.d0(new IllegalStateException(T.q_2.i("Fragment ", fragment, " is not currently in the FragmentManager")));
                    throw null;
                }
                bundle.putString(key, fragment.f);
            }
            index++;
        }
    }

    /**
     * Only the newly shown page gets Y and Z set to true. The previous primary is set back to
     * false.
     */
    @Override
    public final void i(Object object) {
        V0.w_2 fragment = (V0.w_2) object;
        V0.w_2 primary = this.currentPrimary;
        if (fragment != primary) {
            if (primary != null) {
                primary.Y(false);
                this.currentPrimary.Z(false);
            }
            fragment.Y(true);
            fragment.Z(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void k(ViewPager viewPager) {
        // A ViewPager id is required because e adds each page to the container by getId().
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
}
