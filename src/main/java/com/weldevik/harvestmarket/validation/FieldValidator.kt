package com.weldevik.harvestmarket.validation

import android.util.Patterns
import com.weldevik.harvestmarket.Configuration

/**
 * Input rules for the login, registration, profile, list-name and price fields. Length limits
 * come from the white-label config, the same ones ValidationError reports.
 */
object FieldValidator {

    private const val MAX_PRICE = 9999.99

    /**
     * Keeps letters, digits and spaces, e.g. "Ben & Jerry's" becomes "Ben  Jerrys".
     */
    fun removeSpecialChars(text: String?): String {
        return (text ?: "").replace(Regex("[^\\p{L}\\p{N} ]"), "")
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        return !target.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    fun isEmail(email: String): Boolean {
        return isValidEmail(email)
    }

    fun isValidFirstName(name: String): Boolean {
        return isValidName(name)
    }

    fun isValidLastName(name: String): Boolean {
        return isValidName(name)
    }

    fun isValidListName(name: String): Boolean {
        return name.isNotBlank()
    }

    fun validPassword(password: String): Boolean {
        return inLength(password, "password")
    }

    fun validZipCode(zip: String): Boolean {
        return inLength(zip, "zip")
    }

    /**
     * With country codes allowed only the minimum length applies. Otherwise the number must be
     * digits within the length limits and must not start with 0 or 1.
     */
    fun validNumber(phone: String): Boolean {
        val config = Configuration.getInstance()!!.config!!
        if (config.isCountryCodeAllowed) {
            return phone.length >= config.getMinLength("phone")
        }
        return inLength(phone, "phone") && phone.isNotEmpty() && phone.all { it.isDigit() } && phone[0] != '0' && phone[0] != '1'
    }

    fun priceValidation(price: Double): Boolean {
        return price in 0.0..MAX_PRICE
    }

    private fun isValidName(name: String): Boolean {
        return name.isNotBlank() && name.all { it.isLetter() || it == ' ' || it == '\'' || it == '-' || it == '.' }
    }

    private fun inLength(text: String, field: String): Boolean {
        val config = Configuration.getInstance()!!.config!!
        return text.length >= config.getMinLength(field) && text.length <= config.getMaxLength(field)
    }
}
