/*
 * Immutable major.minor.patch version, with each part limited to 0 to 255. The parts are packed
 * into one int, and comparison, equality and hashing all use that int.
 */
package app.version;

import app.intrinsics.Intrinsics;

public final class Version implements Comparable {

  public static final Version CURRENT = new Version(1, 3, 50);

  public final int packed;

  public final int major;
  public final int minor;
  public final int patch;

  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;

    boolean valid = 0 <= major && major <= 255 &&
                    0 <= minor && minor <= 255 &&
                    0 <= patch && patch <= 255;

    if (!valid) {
      throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
    }

    // Example: 1.3.50 packs to 65536 + 768 + 50 = 66354; the parts cannot overlap, since each is
    // at most 255.
    packed = (major << 16) + (minor << 8) + patch;
  }

  @Override
  public int compareTo(Object o) {
    Version other = (Version) o;
    if (other == null) {
      // checkNotNullParameter always throws, so the following throw is never reached.
      Intrinsics.checkNotNullParameter("other");
      throw null;
    }
    // The subtraction cannot overflow, because packed values lie between 0 and 16777215.
    return packed - other.packed;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    Version otherVersion = o instanceof Version ? (Version)o : null;
    if (otherVersion != null) {
      return packed == otherVersion.packed;
    }

    return false;
  }

  public int hashCode() {
    return packed;
  }

  public String toString() {
    return major + "." + minor + "." + patch;
  }

}
