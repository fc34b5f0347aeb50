/*
 * Declares a Realm library module that takes in every model class in this library.
 */
package com.garmevo.db.realm

import io.realm.annotations.RealmModule

@RealmModule(library = true, allClasses = true)
class AldanexCoreRealmObjects
