/*
 * Fetches an IFTTT auth code from the API and returns only its authCode string.
 */
package com.torrevik.data.repository.v2.ifttt.builders

import api.repository.IftttApiRepositoryV2

class GetIftttAuthCodeBuilderV2(
    private val iftttApiRepository: IftttApiRepositoryV2
) {

    suspend fun api(): String =
        iftttApiRepository.getIftttAuthCode().authCode

}
