/*
 * Checks a list of component definitions for duplicate providers and dependency cycles. It first
 * maps each provided type, keyed by whether it is set-valued, to the trackers that provide it. A
 * second key with a direct provider fails at once through Errors.fail. Next, each requirement with
 * injection type 0 is linked to its providers in both directions. Finally a topological peel,
 * starting from trackers that nothing depends on, counts how many trackers can be resolved. If
 * fewer than the input size are reached, the trackers still both depending and depended on are
 * reported in a DependencyCycleException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class DependencyGraphResolver {

    public static void resolveDependencies(ArrayList provider) {
        HashMap depsMap = new HashMap<>(provider.size());
        int size = provider.size();
        int resolved = 0;
        int index = 0;
        while (index < size) {
            Object element = provider.get(index);
            index++;
            ComponentDefinition definition = (ComponentDefinition) element;
            ItemTracker tracker = new ItemTracker(definition);
            for (ServiceType type : (Set<ServiceType>) definition.providedTypes) {
                // Instantiation 0 marks a direct provider, keyed as non-set; any other value keys
                // the type as a set contribution, where several providers are allowed.
                boolean isDirect = definition.instantiation == 0;
                DependencyKey depKey = new DependencyKey(type, !isDirect);
                if (!depsMap.containsKey(depKey)) {
                    depsMap.put(depKey, new HashSet<>());
                }
                Set set4 = (Set) depsMap.get(depKey);
                if (!set4.isEmpty() && isDirect) {
                    Errors.fail(type, ".", "Multiple components provide ");
                    return;
                }
                set4.add(tracker);
            }
        }
        // link each direct requirement to the trackers providing it
        Iterator iterator = depsMap.values().iterator();
        while (iterator.hasNext()) {
            for (ItemTracker aggComp : (Set<ItemTracker>) iterator.next()) {
                for (DependencyRequirement depReq : (Set<DependencyRequirement>) aggComp.component.requirements) {
                    if (depReq.injectionType == 0) {
                        // Cardinality 2 looks up the set-valued key. A requirement with no
                        // provider at all is skipped here, not reported.
                        Set set = (Set) depsMap.get(new DependencyKey(depReq.type, depReq.cardinality == 2));
                        if (set == null) {
                            continue;
                        }
                        for (ItemTracker depComp : (Set<ItemTracker>) set) {
                            aggComp.dependencies.add(depComp);
                            depComp.dependents.add(aggComp);
                        }
                    }
                }
            }
        }
        HashSet set2 = new HashSet<>();
        for (Set values : (Collection<Set>) depsMap.values()) {
            set2.addAll(values);
        }
        HashSet set3 = new HashSet<>();
        for (ItemTracker itemTracker : (HashSet<ItemTracker>) set2) {
            if (itemTracker.dependents.isEmpty()) {
                set3.add(itemTracker);
            }
        }
        // repeatedly take trackers nobody depends on; leftovers form a cycle
        while (!set3.isEmpty()) {
            ItemTracker itemTracker2 = (ItemTracker) set3.iterator().next();
            set3.remove(itemTracker2);
            resolved++;
            for (ItemTracker itemTracker3 : (HashSet<ItemTracker>) itemTracker2.dependencies) {
                itemTracker3.dependents.remove(itemTracker2);
                if (itemTracker3.dependents.isEmpty()) {
                    set3.add(itemTracker3);
                }
            }
        }
        if (resolved == provider.size()) {
            return;
        }
        ArrayList list = new ArrayList<>();
        for (ItemTracker itemTracker4 : (HashSet<ItemTracker>) set2) {
            if (!itemTracker4.dependents.isEmpty() && !itemTracker4.dependencies.isEmpty()) {
                list.add(itemTracker4.component);
            }
        }
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(list.toArray()), 2);
    }
}
