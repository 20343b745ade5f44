package app.common;

import java.io.Serializable;

/**
 * Reports the steps and result of a profile install.
 */
public interface InstallDiagnostics {
   void logCompressedProfile();

   void logInstallResult(int code, Serializable value);
}
