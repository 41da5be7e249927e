package app.jalvotor.di

import javax.inject.Scope

/**
 * The scope of a JalvotorComponent: what it provides under this scope is made once per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScoped
