package contracts

/**
 * Marker type of the screen contracts: ChildContract, OtherContract and DerivedContract name it as
 * their common base.
 */
interface Contract
