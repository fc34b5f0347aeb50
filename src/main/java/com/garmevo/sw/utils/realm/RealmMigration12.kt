/*
 * Creates the Route class and ties it to Workspace, Contact and TrackingLocation. Its scalar
 * columns are added first, then the object and list links on Route, and last a route link field on
 * TrackingLocation.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.sw.model.entities.Route
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

/**
 * Adds a route object to keep track of routes
 */
class RealmMigration12 : RealmMigrationBase(12) {
    override fun migrate(realm: DynamicRealm) {
        val schema: RealmSchema = realm.schema!!

        // Each field is only added when the schema does not have it yet
        var newRouteSchema: RealmObjectSchema = schema.create("Route")!!
        val idName = Route::id.name
        if (!newRouteSchema.hasField(idName)) {
            // As the primary key, id must hold a distinct, non-null String for every Route.
            newRouteSchema = newRouteSchema.addField(idName, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        }
        val routeIdName = Route::routeId.name
        if (!newRouteSchema.hasField(routeIdName)) {
            newRouteSchema = newRouteSchema.addField(routeIdName, String::class.java)
        }
        val typeValueName = Route::typeValue.name
        if (!newRouteSchema.hasField(typeValueName)) {
            newRouteSchema = newRouteSchema.addField(typeValueName, String::class.java, FieldAttribute.REQUIRED)
        }
        val nameName = Route::name.name
        if (!newRouteSchema.hasField(nameName)) {
            newRouteSchema = newRouteSchema.addField(nameName, String::class.java, FieldAttribute.REQUIRED)
        }
        val parcelIdName = Route::parcelId.name
        if (!newRouteSchema.hasField(parcelIdName)) {
            // javaObjectType gives the boxed Integer class, and REQUIRED makes the column a
            // non-nullable integer.
            newRouteSchema.addField(parcelIdName, Int::class.javaObjectType, FieldAttribute.REQUIRED)
        }

        // Each !! lookup throws if its class is absent from the schema.
        val routeSchema = schema.get("Route")!!
        val contactSchema = schema.get("Contact")!!
        val trackingPointSchema = schema.get("TrackingLocation")!!
        val workspaceSchema = schema.get("Workspace")!!

        routeSchema
            .addRealmObjectField("workspace", workspaceSchema)
            .addRealmObjectField("owner", contactSchema)
            .addRealmListField("locations", trackingPointSchema)
            .addRealmListField("viewers", contactSchema)
        // Gives each tracking point a single Route link, while Route keeps its points in the
        // locations list; these are two separate fields, not one shared relation.
        trackingPointSchema.addRealmObjectField("route", routeSchema)
    }
}
