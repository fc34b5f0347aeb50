/*
 * Closed set of user actions from the filters list. The selection actions carry the tapped item,
 * while reset, apply and back are argument-free singletons.
 */
package com.garmevo.sw.ui.map

sealed class FiltersListAction {
  // Routes
  data class DidSelectRecencyFilter(val item: RouteRecencyFilterItem) : FiltersListAction()
  // Contacts
  data class DidSelectHeader(val item: UserFilterHeaderItem) : FiltersListAction()
  data class DidSelectContact(val item: UserFilterItem) : FiltersListAction()
  data class DidSelectJumpToContactLocation(val item: UserFilterItem) : FiltersListAction()

  object DidSelectResetFilters : FiltersListAction()
  object DidSelectApplyFilters : FiltersListAction()
  object DidSelectBack : FiltersListAction()
}
