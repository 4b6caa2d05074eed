/*
 * Defines the string keys under which arguments are stored and read, each constant exposing its
 * text through key.
 */
package com.galnolia.common.enums

enum class KeyBundleEnum(val key: String) {
    ARG_CLIENT("client_arg"),
    ARG_CLIENT_ID("client_id_arg"),
    ARG_PRODUCT("product_arg"),
    ARG_PRODUCT_TYPE("product_type_arg"),
    ARG_PLAN_REQUEST("plan_request_arg"),
    ARG_PLAN("plan_arg"),
    /**
     * Uses the same string as ARG_PLAN_REQUEST, so both constants address one stored entry.
     */
    ARG_REQUEST("plan_request_arg"),
    ARG_ESTIMATE("plan_estimate_arg"),
    ARG_REQUEST_IS_CREATE("plan_request_is_create_arg"),
    ARG_LIFE_PLAN_REQUEST("life_plan_request_arg"),
    ARG_DASHBOARD_MENU_ITEM("dashboard_menu_item"),
    ARR_DIFFUSION_SELECT("diffusion_select")

}
