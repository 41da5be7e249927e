/*
 * Fetches the IFTTT user token from the API and returns its token field.
 */
package com.torrevik.data.repository.v2.ifttt.builders

import api.repository.IftttApiRepositoryV2
import com.torrevik.data.models.ifttt.IftttToken

class GetIftttUserTokenBuilderV2(
    private val iftttApiRepository: IftttApiRepositoryV2
) {

    suspend fun api(): IftttToken =
        iftttApiRepository.getIftttUserToken().token!!

}
