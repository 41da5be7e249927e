/*
 * Adapts sign-up code validation to ApiDiskSource with no disk copy, so results come only from the
 * API, each wrapped in Optional.
 */
package referral

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SignUpCodeRepository
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class ValidateSignUpCodeRequest2(
	private val referralApiRepository: SignUpCodeRepository,
	private val code
	: String):ApiDiskSource<ValidateSignUpCodeResponse, ValidateSignUpCodeResponse>(){

	override fun diskFlowable(): Flowable<ValidateSignUpCodeResponse> {
		return Flowable.empty()
	}


	/**
	 * The code fixed at construction is the only input passed to validateSignUpCode.
	 */
	override fun apiObservable(): Observable<Optional<ValidateSignUpCodeResponse>> {
		return referralApiRepository.validateSignUpCode(
			code
		).map { Optional.of(it) }
	}
}
