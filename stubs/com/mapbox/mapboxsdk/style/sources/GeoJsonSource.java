// Stand-in for the class of the same name in the served Mapbox Android SDK 9.2.1, whose sources
// live in the map renderer's native library (libmapbox-gl.so), which has no build for this JVM.
// Written from the callers (the app's map code, the SDK's location layers, the NativeMapView
// stand-in): it keeps its GeoJSON features and gives back those that a filter passes. A filter
// is read for the expressions that filters use (literal, get, has, !has, !, ==, !=, all, any);
// an expression of another kind passes every feature. Features are not clustered.
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {
  private volatile List<Feature> features = Collections.emptyList();

  public GeoJsonSource(String id, FeatureCollection features) {
    this(id, features, null);
  }

  public GeoJsonSource(String id, FeatureCollection features, @Nullable GeoJsonOptions options) {
    super(id);
    setGeoJson(features);
  }

  public GeoJsonSource(String id, Feature feature) {
    this(id, feature, null);
  }

  public GeoJsonSource(String id, Feature feature, @Nullable GeoJsonOptions options) {
    super(id);
    setGeoJson(feature);
  }

  public void setGeoJson(Feature feature) {
    features = Collections.singletonList(feature);
  }

  public void setGeoJson(@Nullable FeatureCollection featureCollection) {
    List<Feature> given = featureCollection == null ? null : featureCollection.features();
    features = given == null ? Collections.emptyList() : new ArrayList<>(given);
  }

  @NonNull
  public List<Feature> querySourceFeatures(@Nullable Expression filter) {
    List<Feature> passed = new ArrayList<>();
    for (Feature feature : features) {
      Object result = filter == null ? null : evaluate(filter.toArray(), feature);
      if (!Boolean.FALSE.equals(result)) {
        passed.add(feature);
      }
    }
    return passed;
  }

  /** No feature here is a cluster, so none expands. */
  public int getClusterExpansionZoom(@NonNull Feature cluster) {
    return 0;
  }

  @Nullable
  private static Object evaluate(Object expression, Feature feature) {
    if (!(expression instanceof Object[])) {
      return expression;
    }
    Object[] parts = (Object[]) expression;
    switch (String.valueOf(parts[0])) {
      case "literal":
        return parts[1];
      case "get":
        return value(feature.getProperty(String.valueOf(evaluate(parts[1], feature))));
      case "has":
        return feature.hasProperty(String.valueOf(evaluate(parts[1], feature)));
      case "!has":
        return !feature.hasProperty(String.valueOf(evaluate(parts[1], feature)));
      case "!":
        return !Boolean.TRUE.equals(evaluate(parts[1], feature));
      case "==":
        return same(evaluate(parts[1], feature), evaluate(parts[2], feature));
      case "!=":
        return !same(evaluate(parts[1], feature), evaluate(parts[2], feature));
      case "all":
      case "any":
        boolean all = "all".equals(parts[0]);
        for (int i = 1; i < parts.length; i++) {
          if (Boolean.TRUE.equals(evaluate(parts[i], feature)) != all) {
            return !all;
          }
        }
        return all;
      default:
        return null;
    }
  }

  @Nullable
  private static Object value(@Nullable JsonElement element) {
    if (element == null || !element.isJsonPrimitive()) {
      return null;
    }
    JsonPrimitive primitive = element.getAsJsonPrimitive();
    return primitive.isBoolean() ? (Object) primitive.getAsBoolean()
        : primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.getAsString();
  }

  private static boolean same(@Nullable Object a, @Nullable Object b) {
    if (a instanceof Number && b instanceof Number) {
      return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    }
    return a == null ? b == null : a.equals(b);
  }
}
