/*
 * Turns typed account changes into AccountEndPoint requests. Field updates become lists of Patch
 * entries, encoded to a JSON array and sent through the one PATCH call. Creation, password reset
 * and password change are forwarded with little or no reshaping.
 */
package com.velnoren.sensi.api.accounts

import com.velnoren.sensi.api.Patch
import io.reactivex.Single
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.jsonArray
import retrofit2.Response

class AccountService(val endPoint: AccountEndPoint): IAccountService {

    override fun updatePersonalInfo(personalInfo: PersonalInfo): Single<Response<Void>> {
        // Sends all three personal fields in one request; the paths match the snake_case keys that
        // Account uses.
        val patch = listOf(Patch(value =  personalInfo.firstName, path = "first_name"),
            Patch(value =  personalInfo.lastName, path = "last_name"),
            Patch(value =  personalInfo.phoneNumber, path = "phone_number"))
        // A list serializer over String-valued patches encodes to a JSON array, so the jsonArray
        // conversion holds.
        val jsonBody = Patch.defaultJson.encodeToJsonElement(ListSerializer(Patch.serializer(String.serializer())), patch).jsonArray
        return endPoint.patchAccount(jsonBody)
    }

    override fun updateEmail(value: String): Single<Response<Void>> {
        val patch =  listOf(Patch(value = value, path = "email"))
        val jsonBody = Patch.defaultJson.encodeToJsonElement(ListSerializer(Patch.serializer(String.serializer())), patch).jsonArray
        return endPoint.patchAccount(jsonBody)
    }

    fun createAccount(account: Account): Single<Response<Void>> {
        return endPoint.createAccount(account)
    }

    fun resetPassword(email: String, headers: HashMap<String,String>): Single<Response<Void>> {
        // The email is wrapped in a one-entry map that becomes the request body.
        return endPoint.resetPassword(headers, hashMapOf("email" to email))
    }

    override fun changePassword(changePassword: ChangePassword): Single<Response<Void>> {
        return endPoint.changePassword(changePassword)
    }

}
