package com.omega_r.libs.omegaintentbuilder;

public final class R {

	private R() {
	}

	public static final class string {

		private string() {
		}

		public static final int app_name = 2131755044;
	}

	public static final class xml {

		private xml() {
		}

		public static final int omega_file_paths = 2131951616;
	}
}
