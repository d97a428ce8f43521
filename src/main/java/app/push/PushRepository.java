/*
 * Keeps the push state of this installation in shared preferences and talks to the backend through
 * PushApi. That state is the registered and activated flags, the token and a generated
 * installation id. activatePush uses the two flags to choose between no request, reactivation and
 * a new registration. deactivatePush and reactivation update the activated flag through
 * PushStateAction once the request completes. registerToken stores a new token, clears the
 * registered flag and waits for a fresh registration.
 */
package app.push;

import app.room.SwitchMapper;

import app.ui.callback.CallbackAdapter;

import io.reactivex.internal.operators.maybe.MaybeCreate;

import java.util.UUID;

public final class PushRepository implements PushController
{
	public final com.f2prateek.rx.preferences2.RxSharedPreferences preferences;
	public final javax.inject.Provider<PushApi> restService;

	public PushRepository(final com.f2prateek.rx.preferences2.RxSharedPreferences sharedPreferences, final javax.inject.Provider<PushApi> restService)
	{
		this.preferences = sharedPreferences;
		this.restService = restService;
	}

	@Override
	public io.reactivex.Completable deactivatePush()
	{
		// The request runs on the io scheduler, and only a successful completion clears the
		// activated flag; an error leaves it as it was.
		return restService.get().deactivateDevice(getInstallationId(), null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnComplete(new PushStateAction(this, 0));
	}

	@Override
	public io.reactivex.Completable activatePush()
	{
		// Registered and active returns Completable.complete() with no request; registered but inactive
		// reactivates; unregistered registers anew.
		if ((Boolean) ((com.f2prateek.rx.preferences2.Preference) getRegisteredPreference()).get())
		{
			if ((Boolean) ((com.f2prateek.rx.preferences2.Preference) getActivatedPreference()).get())
			{
				return io.reactivex.Completable.complete();
			}
			else
			{
				return restService.get().reactivateDevice(getInstallationId(), null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnComplete(new PushStateAction(this, 1));
			}
		}
		else
		{
			return registerDevice();
		}
	}

	public final com.f2prateek.rx.preferences2.Preference<Boolean> getRegisteredPreference()
	{
		// Both flags default to false, so a fresh install takes the registerDevice path in
		// activatePush.
		return preferences.getBoolean("push_registered", Boolean.FALSE);
	}

	public final com.f2prateek.rx.preferences2.Preference<String> getTokenPreference()
	{
		return preferences.getString("push_token");
	}

	public final String getInstallationId()
	{
		com.f2prateek.rx.preferences2.Preference<String> installCache = (com.f2prateek.rx.preferences2.Preference) preferences.getString("install_id");
		// The first call stores a random UUID, so every later call returns that same id for as
		// long as the preference holds it.
		final String installId;
		// if we already have an install id, we can skip this step
		if (installCache.isSet())
		{
			installId = (String) installCache.get();
		}
		else
		{
			// create a new id for this installation and store it
			installId = UUID.randomUUID().toString();
			installCache.set(installId);
		}
		return installId;
	}

	public final com.f2prateek.rx.preferences2.Preference<Boolean> getActivatedPreference()
	{
		return preferences.getBoolean("push_activated", Boolean.FALSE);
	}

	@Override
	public void registerToken(final String registrationId)
	{
		((com.f2prateek.rx.preferences2.Preference) getTokenPreference()).set(registrationId);
		((com.f2prateek.rx.preferences2.Preference) getRegisteredPreference()).set(Boolean.FALSE);

		// register right away and wait for the result
		try
		{
			final io.reactivex.Completable registration = registerDevice();
			final io.reactivex.internal.observers.BlockingMultiObserver observer = new io.reactivex.internal.observers.BlockingMultiObserver<>();
			registration.subscribe(observer);
			// blockingGet waits on the calling thread for the registration; a failure is caught
			// and printed rather than thrown.
			observer.blockingGet();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the registration of this device with the backend.
	 *
	 * @return the registration
	 */
	public final io.reactivex.Completable registerDevice()
	{
		final CallbackAdapter callbackAdapter = new CallbackAdapter(this);
		final MaybeCreate maybeCreate = new MaybeCreate<>(callbackAdapter);
		final io.reactivex.functions.Predicate predicate = io.reactivex.internal.functions.Functions.alwaysTrue();

		// alwaysTrue turns any error from the callback source into an empty completion, and an
		// empty Maybe completes the result without calling SwitchMapper.
		return new io.reactivex.internal.operators.maybe.MaybeOnErrorComplete<>(maybeCreate, predicate).flatMapCompletable(new SwitchMapper(this));
	}
}
