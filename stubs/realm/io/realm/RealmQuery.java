// In-memory stand-in for Realm Java's RealmQuery (realm-android-library 10.11.1), for Robolectric
// runs; written from the app's calls. Conditions read the objects' fields by name, following links
// for dotted names (a null link on the way reads as null); or() and groups combine them as
// Realm does. Sorts are stable, the last one given decides first; null sorts before any value.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.IntPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Conditions go into a stack of groups: within a group, conditions are and-ed inside the current
 * list, or() starts a new list, and beginGroup/endGroup nest a group that then counts as one
 * condition. findAll hands the root group's filter, with the sort comparator and limit captured at
 * that call, to results that run it again over the source rows when read.
 */
@SuppressWarnings("unchecked")
public class RealmQuery<E> {
    private final Realm realm;
    private final Realm.Store store;
    private final Supplier<List<E>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private Comparator<E> order;
    private long limit = -1;

    RealmQuery(Realm realm, Realm.Store store, Supplier<List<E>> source) {
        this.realm = realm;
        this.store = store;
        this.source = source;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, java.util.Date value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return equal(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return equal(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return equal(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, java.util.Date value) {
        return equal(fieldName, value, false);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> between(String fieldName, java.util.Date from, java.util.Date to) {
        return where(fieldName, value -> value != null && compare(value, from) >= 0 && compare(value, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return where(fieldName, value -> value != null && compare(value, from) >= 0 && compare(value, to) <= 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, java.util.Date value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, java.util.Date value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, java.util.Date value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, java.util.Date value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, Objects::nonNull);
    }

    /** An empty string or list; null is not empty. */
    public RealmQuery<E> isEmpty(String fieldName) {
        return where(fieldName, value -> value != null && size(value) == 0);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, value -> value != null && size(value) != 0);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Predicate<Object> group = groups.pop().predicate();
        groups.peek().last().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().anyOf.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> next = order(fieldName, sortOrder);
        order = order == null ? next : next.thenComparing(order);
        return this;
    }

    /**
     * Any value is kept here: a negative limit returns every row and 0 returns none, unlike Realm,
     * which throws IllegalArgumentException for a limit below 1.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        Predicate<Object> filter = groups.getLast().predicate();
        Comparator<E> order = this.order;
        long limit = this.limit;
        return new RealmResults<>(realm, store, () -> evaluate(source.get(), filter, order, limit));
    }

    public E findFirst() {
        List<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> oneOf(String fieldName, Object[] values) {
        return where(fieldName, value -> Arrays.stream(values).anyMatch(v -> compare(value, v) == 0));
    }

    private RealmQuery<E> equal(String fieldName, Object value, boolean equal) {
        return where(fieldName, v -> (compare(v, value) == 0) == equal);
    }

    private RealmQuery<E> compared(String fieldName, Object value, IntPredicate accept) {
        return where(fieldName, v -> v != null && accept.test(compare(v, value)));
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        // The field name is only looked up when the results are read, once per row, so an unknown
        // name throws at the first read that meets a row and never on an empty source, unlike
        // Realm, which throws as soon as the condition is added.
        Predicate<Object> condition = object -> test.test(value(object, fieldName));
        groups.peek().last().add(condition);
        return this;
    }

    static <E> List<E> evaluate(List<E> rows, Predicate<Object> filter, Comparator<E> order, long limit) {
        Stream<E> results = rows.stream().filter(filter);
        if (order != null) results = results.sorted(order);
        if (limit >= 0) results = results.limit(limit);
        return results.collect(Collectors.toList());
    }

    static <E> Comparator<E> order(String fieldName, Sort sortOrder) {
        Comparator<E> ascending = (a, b) -> compare(value(a, fieldName), value(b, fieldName));
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }

    /** The value at a field name, following links for each dot. */
    static Object value(Object object, String fieldName) {
        for (String name : fieldName.split("\\.")) {
            if (object == null) return null;
            Field field = Realm.meta(object.getClass()).byName.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + object.getClass().getSimpleName() + "'.");
            }
            object = Realm.read(field, object);
        }
        return object;
    }

    /** Numbers by value, whatever their type; null before anything else. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a, y = (Number) b;
            boolean integral = !(x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float);
            return integral ? Long.compare(x.longValue(), y.longValue()) : Double.compare(x.doubleValue(), y.doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static int size(Object value) {
        return value instanceof Collection ? ((Collection<?>) value).size() : value.toString().length();
    }

    /** Conditions joined by and, in lists joined by or. */
    private static final class Group {
        final List<List<Predicate<Object>>> anyOf = new ArrayList<>();

        Group() {
            anyOf.add(new ArrayList<>());
        }

        List<Predicate<Object>> last() {
            return anyOf.get(anyOf.size() - 1);
        }

        Predicate<Object> predicate() {
            return object -> anyOf.stream().anyMatch(all -> all.stream().allMatch(p -> p.test(object)));
        }
    }
}
