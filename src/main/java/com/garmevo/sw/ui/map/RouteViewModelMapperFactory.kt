/*
 * A singleton factory function that builds a new RouteViewModelMapper on every call.
 */
package com.garmevo.sw.ui.map

object RouteViewModelMapperFactory : () -> RouteViewModelMapper {
    override fun invoke(): RouteViewModelMapper {
        return RouteViewModelMapper()
    }
}
