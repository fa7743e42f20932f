/*
 * Wraps one security question's text for the popup list.
 */
package app.activity

data class SecurityQuestion(val questionName: String)
