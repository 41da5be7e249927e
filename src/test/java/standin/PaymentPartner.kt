package standin

/**
 * The payment partner's part, which the stand-in never does and only a test may: the upcoming membership's charge
 * of the user with this e-mail is paid, so that membership starts.
 */
fun BackendStandIn.payMembership(email: String) {
    val membership = OtherRoutes.membership(usersByEmail.getValue(email))
    val upcoming = membership.getAsJsonObject("upcoming")
    val value = BackendStandIn.str(upcoming.getAsJsonObject("type"), "value")
    membership.add("active", OtherRoutes.active(value, Math.round(upcoming.get("amount").asDouble * 100), "monthly"))
    membership.add("upcoming", null)
    membership.add("billingFailure", null)
}
