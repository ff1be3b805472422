/*
 * Builds the lower-cased, localized error message for one form field, choosing the case by the
 * field's view id. Length-checked fields (password, address, city, phone, zip) read their minimum
 * and maximum from the shared `ConfigModel`. They fill the `[num]` slot of a min or max message
 * and put the field's label in front. Phone fields add digit and first-digit checks unless country
 * codes are allowed. The email field relies on `FieldValidator`. Any case that sets no message
 * returns the generic `invalid_input` text.
 */
package com.weldevik.harvestmarket.validation

import android.content.Context
import android.text.TextUtils
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.ConfigModel
import java.util.Locale

/**
 * Has no instance state; every member lives in the companion, so callers use
 * `ValidationError[context, id, text]` through the `get` operator.
 */
class ValidationError {
    companion object {
        /**
         * Read once, when the companion is first initialized. `getInstance()!!` throws at that
         * point if no instance exists, and a null `config` only fails later, at the `config!!`
         * inside a branch.
         */
        private val config: ConfigModel? = Configuration.getInstance()!!.config
        /**
         * Token replaced by the limit number in the `field_error_min`/`field_error_max` templates:
         * a template containing `[num]` with a min of 8 gets `8` in its place.
         */
        private const val LENGTH_HOLDER = "[num]"

        /** Builds the lower-cased error message shown for the given input field. */
        operator fun get(context: Context, fieldId: Int, inputString: String?): String {

            val resources = context.resources
            // Default result, kept when no branch matches the id or when a branch sets nothing,
            // such as a valid email or an allowed-country-code phone that meets the minimum.
            var string = resources.getString(R.string.invalid_input)
            when (fieldId) {
                R.id.profile_password ->{
                    // `config!!` throws if the config is null; after it, `config` is smart-cast,
                    // so the next line needs no `!!`.
                    val min = config!!.getMinLength(PASSWORD)
                    val max = config.getMaxLength(PASSWORD)
                    // `inputString!!` throws on null here, whereas the phone branches treat null
                    // like empty.
                    if (inputString!!.isNotEmpty()) {
                        // Only the minimum is compared; any non-empty input that is not shorter
                        // gets the max message. Example: min 8 and "abc" (length 3) gives the
                        // password label followed by the min template with 8 in place of `[num]`.
                        string = if (inputString.length < min) {
                            String.format("%s %s", resources.getString(R.string.password),
                                resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, min.toString()))
                        } else {
                            String.format("%s %s", resources.getString(R.string.password),
                                resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER, max.toString()))
                        }
                    } else {
                        string = resources.getString(R.string.password_error)
                    }
                }
                // Same rules and messages as `profile_password`, applied to the other password
                // box.
                R.id.ted_password_box ->{
                    val min = config!!.getMinLength(PASSWORD)
                    val max = config.getMaxLength(PASSWORD)
                    if (inputString!!.isNotEmpty()) {
                        string = if (inputString.length < min) {
                            String.format("%s %s", resources.getString(R.string.password),
                                resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, min.toString()))
                        } else {
                            String.format("%s %s", resources.getString(R.string.password),
                                resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER, max.toString()))
                        }
                    } else {
                        string = resources.getString(R.string.password_error)
                    }
                }
                // Same length logic, labelled with `street_address` and falling back to
                // `address_error` when empty.
                R.id.profile_address ->{
                    val min = config!!.getMinLength(ADDRESS)
                    val max = config.getMaxLength(ADDRESS)
                    if (inputString!!.isNotEmpty()) {
                        string = if (inputString.length < min) {
                            String.format("%s %s",
                                resources.getString(R.string.street_address),
                                resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER,
                                    min.toString()))
                        } else {
                            String.format("%s %s",
                                resources.getString(R.string.street_address),
                                resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER,
                                    max.toString()))
                        }
                    } else {
                        string = resources.getString(R.string.address_error)
                    }
                }
                // Same length logic, labelled with `city_town`, and `city_error` when empty.
                R.id.profile_city ->{
                    val min = config!!.getMinLength(CITY)
                    val max = config.getMaxLength(CITY)
                    if (inputString!!.isNotEmpty()) {
                        string = if (inputString.length < min) {
                            String.format("%s %s", resources.getString(R.string.city_town),
                                resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER,
                                    min.toString()))
                        } else {
                            String.format("%s %s", resources.getString(R.string.city_town),
                                resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER,
                                    max.toString()))
                        }
                    } else {
                        string = resources.getString(R.string.city_error)
                    }
                }
                // Both phone ids share one set of rules and the `PHONE` limits.
                R.id.profile_phone,
                R.id.ted_phone_box ->{
                    val min = config!!.getMinLength(PHONE)
                    val max = config.getMaxLength(PHONE)

                    // Reads the flag through `Configuration.getInstance()` again rather than the
                    // cached `config`. With country codes allowed, only the minimum length is
                    // checked.
                    if (Configuration.getInstance()!!.config!!.isCountryCodeAllowed) {
                        if (inputString != null && !TextUtils.isEmpty(inputString)) {
                            // Input at or above the minimum leaves `invalid_input` in place.
                            if (inputString.length < min) {
                                // The inner format joins the `phone` and `number` labels, and the
                                // outer one appends the min message.
                                string = String.format("%s %s",
                                    String.format("%s %s", resources.getString(R.string.phone),
                                        resources.getString(R.string.number)),
                                    resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, min.toString()))
                            }
                        } else {
                            string = context.resources.getString(R.string.phone_number_error)
                        }
                    } else {
                        // Without country codes, checks run in order: too short, too long,
                        // non-digit, then the first digit.
                        if (inputString != null && !TextUtils.isEmpty(inputString)) {
                            if (inputString.length < min) {
                                string = String.format("%s %s",
                                    String.format("%s %s", resources.getString(R.string.phone),
                                        resources.getString(R.string.number)),
                                    resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER, min.toString()))
                            } else if (inputString.length > max) {
                                string = String.format("%s %s",
                                    String.format("%s %s", resources.getString(R.string.phone),
                                        resources.getString(R.string.number)),
                                    resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER, max.toString()))
                            } else {
                                // `isDigitsOnly` fails on any `+`, space or dash, giving
                                // `phone_number_error`.
                                if (TextUtils.isDigitsOnly(inputString)) {
                                    val first = inputString[0]
                                    // A leading 0 or 1 gives `phone_error`; `ignoreCase` has no
                                    // effect on digits. Example: "0123456789" within limits yields
                                    // `phone_error`, while "2123456789" keeps `invalid_input`.
                                    if (first.toString().equals("0", ignoreCase = true) || first.toString()
                                            .equals("1", ignoreCase = true)
                                    ) {
                                        string = context.resources.getString(R.string.phone_error)
                                    }
                                } else {
                                    string = context.resources.getString(R.string.phone_number_error)
                                }
                            }
                        } else {
                            string = context.resources.getString(R.string.phone_number_error)
                        }
                    }
                }
                // Both zip ids use the `ZIP` limits and the same min-then-max choice as the other
                // length fields.
                R.id.profile_zip_code,
                R.id.ted_zip_box ->{
                    val min = config!!.getMinLength(ZIP)
                    val max = config.getMaxLength(ZIP)
                    if (inputString!!.isNotEmpty()) {
                        string = if (inputString.length < min) {
                            String.format("%s %s", resources.getString(R.string.zip_code),
                                resources.getString(R.string.field_error_min).replace(LENGTH_HOLDER,
                                    min.toString()))
                        } else {
                            String.format("%s %s", resources.getString(R.string.zip_code),
                                resources.getString(R.string.field_error_max).replace(LENGTH_HOLDER,
                                    max.toString()))
                        }
                    } else {
                        string = resources.getString(R.string.zip_code_error)
                    }

                }
                R.id.ted_email_box -> {
                    // `isNullOrBlank` covers null, empty and whitespace-only input, and
                    // smart-casts `inputString` to non-null for the validator call below.
                    if (inputString.isNullOrBlank()) {
                        string = context.getString(R.string.email_required)
                    }
                    // Runs only when the blank check passes, so email_required is kept for
                    // missing input.
                    else if (!FieldValidator.isValidEmail(inputString)) {
                        // When `isValidEmail` returns true, no message is set and the generic
                        // default is returned.
                        string = context.getString(R.string.invalid_email)
                    }
                }
            }
            // The whole message, label included, is lower-cased with the device locale, so casing
            // rules vary by locale.
            return string.lowercase(Locale.getDefault())
        }

        /**
         * Keys passed to `getMinLength`/`getMaxLength` to select each field's limits.
         */
        private const val PASSWORD = "password"
        private const val PHONE = "phone"
        private const val ZIP = "zip"
        private const val ADDRESS = "address"
        private const val CITY = "city"
    }
}
