/*
 * Builds bank-connection use case objects on demand from the two repositories and the mapper given
 * to the constructor, plus whatever arguments each call supplies. Every method runs a constructor,
 * so each call returns a new instance and nothing is cached between calls. Two repository types
 * share the simple name BankConnectionsRepository. The one from app.data.repository2 is written
 * fully qualified so that both can be held side by side.
 */
package app.bank.usecases

import app.mapper.BankConnectionMapper
import app.repository.BankConnectionsRepository
import app.banks.usecase.CreateBankConnection
import app.banks.usecase.DeleteBankConnection
import app.banks.usecase.GetBankAccountPackage
import app.banks.usecase.GetBankConnection
import app.banks.usecase.GetBankConnectionByAccount
import app.banks.usecase.GetPlaidPackage
import app.banks.usecase.LogPlaidError
import app.banks.usecase.RegisterBankConnection
import app.banks.usecase.SyncBankConnections
import app.banks.usecase.UpdateBankConnection
import com.torrevik.data.api.bodies.requests.PlaidErrorRequestModel
import com.torrevik.data.models.Id

/**
 * banksApiRepository has type app.repository.BankConnectionsRepository and banksDiskRepository has
 * type app.data.repository2.BankConnectionsRepository. Passing them in the wrong order only
 * compiles if the two types happen to be interchangeable.
 */
class BankUseCaseFactory(
    private val banksApiRepository: BankConnectionsRepository,
    private val banksDiskRepository: app.data.repository2.BankConnectionsRepository,
    private val bankConnectionMapper: BankConnectionMapper
) {
    fun bankListUseCase() : SyncBankConnections {
        return SyncBankConnections(
            banksApiRepository,
            banksDiskRepository,
            bankConnectionMapper
        )
    }

    fun linkBankUseCase(institutionId: String, publicToken: String, replaceBankConnectionId: Long?) : RegisterBankConnection {
        // Arguments are passed by position, so they must follow RegisterBankConnection's
        // constructor order. institutionId and publicToken are both String, so swapping them would
        // still compile. replaceBankConnectionId may be null and is passed on unchecked.
        return RegisterBankConnection(
            banksApiRepository,
            banksDiskRepository,
            bankConnectionMapper,
            institutionId,
            publicToken,
            replaceBankConnectionId
        )
    }

    /**
     * This builder, like bankPackageUseCase and plaidErrorUseCase, gets only banksApiRepository
     * plus its call arguments, with no disk repository or mapper.
     */
    fun institutionUseCase(packageName: String) : GetPlaidPackage {
        return GetPlaidPackage(
            banksApiRepository,
            packageName
        )
    }

    fun bankTokenUseCase(bankConnectionId: Long, publicToken: String) : CreateBankConnection {
        return CreateBankConnection(
            banksApiRepository,
            banksDiskRepository,
            bankConnectionMapper,
            bankConnectionId,
            publicToken
        )
    }

    fun bankPackageUseCase(bankConnectionId: Long, packageName: String) : GetBankAccountPackage {
        return GetBankAccountPackage(
            banksApiRepository,
            bankConnectionId,
            packageName
        )

    }

    fun bankConnectionUseCase(bankConnectionId: Long) : GetBankConnection {
        return GetBankConnection(
            banksApiRepository,
            banksDiskRepository,
            bankConnectionMapper,
            bankConnectionId
        )
    }

    /**
     * This is the only builder here without banksApiRepository. It receives just the disk
     * repository, the mapper and the account id.
     */
    fun accountUseCase(accountId: Id.AccountId) : GetBankConnectionByAccount {
        return GetBankConnectionByAccount(
            banksDiskRepository,
            bankConnectionMapper,
            accountId
        )
    }

    fun bankRefreshUseCase(bankConnectionId: Long) : UpdateBankConnection {
        return UpdateBankConnection(
            banksApiRepository,
            banksDiskRepository,
            bankConnectionMapper,
            bankConnectionId
        )
    }

    fun deleteBankConnectionUseCase(bankConnectionId: Long): DeleteBankConnection {
        // It receives both repositories but, unlike the other two-repository builders, no
        // bankConnectionMapper.
        return DeleteBankConnection(
            banksApiRepository,
            banksDiskRepository,
            bankConnectionId
        )
    }

    fun plaidErrorUseCase(requestModel: PlaidErrorRequestModel): LogPlaidError {
        return LogPlaidError(
            banksApiRepository,
            requestModel
        )
    }
}
