/*
 * State shared by one application's parts: the application itself, its action context, and the
 * strings of its resource bundle, which is named after the application class.
 */
package com.quabelix.model;

import com.quabelix.actions.ActionContext;
import com.quabelix.ui.Application;

import java.util.ResourceBundle;

public final class Model {

	private final Application app;
	private final ActionContext actionContext;
	private final ResourceBundle resources;

	public Model(Application app) {
		this.app = app;
		actionContext = new ActionContext(this);
		resources = ResourceBundle.getBundle(app.getClass().getName());
	}

	public Application getApp() {
		return app;
	}

	public ActionContext getActionContext() {
		return actionContext;
	}

	public String getRscString(String key) {
		return resources.getString(key);
	}
}
